/*
 * Orders OrderedItem objects by ascending order, and uses ascending index to break ties.
 */
package unnamed;

import java.util.Comparator;

public final class OrderComparator implements Comparator {
    public OrderComparator(ItemSorter root) {
    }

    @Override
    public final int compare(Object first, Object second) {
        OrderedItem left = (OrderedItem) first;
        OrderedItem right = (OrderedItem) second;
        int diff = left.order - right.order;
        // For example, with equal orders 3 and indexes 7 and 4, the result is 3, so the left item
        // sorts after the right.
        return diff != 0 ? diff : (int) (left.index - right.index);
    }
}
