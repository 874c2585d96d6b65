package unnamed;

/**
 * An item sorted by order, then by index.
 */
public class OrderedItem {
    public int order;
    public long index;
}
