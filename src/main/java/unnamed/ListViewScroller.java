/*
 * Adapts AutoScrollHelper to a ListView: it reports whether the list can still scroll vertically
 * and performs that scrolling through ListViewCompat.
 */
package unnamed;

import androidx.core.widget.ListViewCompat;
import android.widget.ListView;

/**
 * Auto-scroll support for a {@link ListView}.
 */
public class ListViewScroller extends AutoScrollHelper {
    public final ListView listView;

    public ListViewScroller(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // a list view never scrolls sideways
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        final ListView target = listView;
        final int itemCount = target.getCount();
        if (itemCount == 0) {
            return false;
        }

        final int childCount = target.getChildCount();
        final int firstPosition = target.getFirstVisiblePosition();
        // lastPosition is one past the last visible adapter position. With first 40 and 10
        // children it is 50, so the bottom end counts as reached once itemCount is 50 or less.
        final int lastPosition = firstPosition + childCount;

        if (direction > 0) {
            // Are we already showing the entire last item?
            if (lastPosition >= itemCount &&
                    target.getChildAt(childCount - 1).getBottom() <= target.getHeight()) {
                return false;
            }
        } else if (direction < 0) {
            // Are we already showing the entire first item?
            if (firstPosition <= 0 && target.getChildAt(0).getTop() >= 0) {
                return false;
            }
        } else {
            // A zero direction is never scrollable.
            return false;
        }

        return true;
    }

    @Override
    public void scrollBy(int deltaX, int deltaY) {
        // deltaX is dropped because horizontal scrolling is never allowed.
        ListViewCompat.scrollListBy(listView, deltaY);
    }
}
