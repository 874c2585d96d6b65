package unnamed;

/**
 * A distance between two strings.
 */
public abstract class StringMetric {
    public abstract double distance(String s, String t);
}
