package unnamed;

/**
 * The projection a map viewport was taken with.
 */
public class ClusterKey {
    public int zoom;
}
