/*
 * Sorts ScreenRect objects so that a rectangle higher on screen comes first, then one further
 * left. The RectGroup passed to the constructor is ignored.
 */
package unnamed;

import java.util.Comparator;

public final class RectAreaComparator implements Comparator {
    public RectAreaComparator(RectGroup group) {
    }

    // Orders by top, then by left, then the larger area first.
    @Override
    public final int compare(Object first, Object second) {
        ScreenRect rect1 = (ScreenRect) first;
        ScreenRect rect2 = (ScreenRect) second;
        if (rect1.getTop() < rect2.getTop()) {
            return -1;
        }
        if (rect1.getTop() > rect2.getTop()) {
            return 1;
        }
        if (rect1.getLeft() < rect2.getLeft()) {
            return -1;
        }
        if (rect1.getLeft() > rect2.getLeft()) {
            return 1;
        }
        // Area is height times width. For example, top 0, bottom 10, left 0 and right 5 give 50,
        // which sorts before an area of 20 at the same corner; equal areas compare as 0.
        float area1 = (rect1.getBottom() - rect1.getTop()) * (rect1.getRight() - rect1.getLeft());
        float area2 = (rect2.getBottom() - rect2.getTop()) * (rect2.getRight() - rect2.getLeft());
        if (area1 > area2) {
            return -1;
        }
        return area1 < area2 ? 1 : 0;
    }
}
