/*
 * Carries out the child side of nested scrolling for one view, passing scroll and fling events to
 * an ancestor that accepted them. startNestedScroll walks up the parent chain until an ancestor
 * accepts, then stores it by type: type 0 in nestedScrollParent and type 1 in nestedFlingParent.
 * The dispatch methods forward deltas or velocities to the stored parent only while
 * nestedScrollEnabled is true. stopNestedScroll notifies that parent and clears the slot, so calls
 * run start, dispatch, then stop. Other type values have no parent slot.
 */
package unnamed;

import androidx.core.view.ViewParentCompat;
import androidx.core.view.ViewCompat;
import android.view.View;
import android.view.ViewParent;

public class NestedScrollHelper {

    public boolean nestedScrollEnabled;
    /**
     * Used as the consumed array when a caller passes null to dispatchNestedPreScroll; created the
     * first time it is needed.
     */
    public int[] scrollOffsetBuffer;

    public final View view;
    public ViewParent nestedScrollParent;
    public ViewParent nestedFlingParent;

    public NestedScrollHelper(View view) {
        this.view = view;
    }

    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (isNestedScrollEnabled()) {
            // Both fling methods always go to the type 0 parent.
            ViewParent parent = getNestedScrollParent(0);
            if (parent != null) {
                return ViewParentCompat.onNestedFling(parent, view, velocityX, velocityY, consumed);
            }
        }
        return false;
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (isNestedScrollEnabled()) {
            ViewParent parent = getNestedScrollParent(0);
            if (parent != null) {
                return ViewParentCompat.onNestedPreFling(parent, view, velocityX, velocityY);
            }
        }
        return false;
    }

    public boolean dispatchNestedPreScroll(int x, int y, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScroll(x, y, consumed, offsetInWindow, 0);
    }

    public boolean dispatchNestedPreScroll(int x, int y, int[] consumed, int[] offsetInWindow, int type) {
        if (isNestedScrollEnabled()) {
            ViewParent parent = getNestedScrollParent(type);
            if (parent == null) {
                return false;
            } else if (x == 0 && y == 0) {
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
            } else {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    // The view's window position is read before and after the parent's callback,
                    // so offsetInWindow ends up holding how far the view moved; a view at y 100
                    // that the parent moves to y 70 reports -30.
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                if (consumed == null) {
                    if (scrollOffsetBuffer == null) {
                        scrollOffsetBuffer = new int[2];
                    }
                    consumed = scrollOffsetBuffer;
                }
                // Cleared first so only what the parent reports counts; the result is true when it
                // consumed some distance on either axis.
                consumed[0] = 0;
                consumed[1] = 0;
                ViewParentCompat.onNestedPreScroll(parent, view, x, y, consumed, type);
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] = offsetInWindow[0] - startX;
                    offsetInWindow[1] = offsetInWindow[1] - startY;
                }
                return (consumed[0] != 0 || consumed[1] != 0) ? true : false;
            }
        }
        return false;
    }

    public boolean dispatchNestedScroll(int xStart, int yStart, int xConsumed, int yConsumed, int[] offsetInWindow) {
        return dispatchNestedScroll(xStart, yStart, xConsumed, yConsumed, offsetInWindow, 0);
    }

    public boolean dispatchNestedScroll(int xStart, int yStart, int xConsumed, int yConsumed, int[] offsetInWindow, int type) {
        if (!isNestedScrollEnabled()) {
            return false;
        }
        ViewParent parent = getNestedScrollParent(type);
        if (parent == null) {
            return false;
        } else if (!(xStart == 0 && yStart == 0 && xConsumed == 0 && yConsumed == 0)) {
            int startY = 0;
            int startX = 0;
            if (offsetInWindow != null) {
                view.getLocationInWindow(offsetInWindow);
                startX = offsetInWindow[0];
                startY = offsetInWindow[1];
            }
            ViewParentCompat.onNestedScroll(parent, view, xStart, yStart, xConsumed, yConsumed, type);
            if (offsetInWindow == null) {
                return true;
            }
            view.getLocationInWindow(offsetInWindow);
            offsetInWindow[0] = offsetInWindow[0] - startX;
            offsetInWindow[1] = offsetInWindow[1] - startY;
            return true;
        } else if (offsetInWindow == null) {
            return false;
        } else {
            offsetInWindow[0] = 0;
            offsetInWindow[1] = 0;
            return false;
        }
    }

    public final ViewParent getNestedScrollParent(int type) {
        switch (type) {
            case 0:
                return nestedScrollParent;
            case 1:
                return nestedFlingParent;
            default:
                return null;
        }
    }

    public boolean hasNestedScrollParent() {
        return hasNestedScrollParent(0);
    }

    public boolean hasNestedScrollParent(int type) {
        return getNestedScrollParent(type) != null;
    }

    public boolean isNestedScrollEnabled() {
        return nestedScrollEnabled;
    }

    public void setNestedScrollEnabled(boolean enabled) {
        // A running nested scroll is stopped whenever the helper was enabled before, even when
        // enabled is true again.
        if (nestedScrollEnabled) {
            ViewCompat.stopNestedScroll(view);
        }
        nestedScrollEnabled = enabled;
    }

    public final void setNestedScrollParent(int type, ViewParent parent) {
        switch (type) {
            case 0:
                nestedScrollParent = parent;
                return;
            case 1:
                nestedFlingParent = parent;
                return;
            default:
                return;
        }
    }

    public boolean startNestedScroll(int axes) {
        return startNestedScroll(axes, 0);
    }

    public boolean startNestedScroll(int axes, int type) {
        // A stored parent for this type means a scroll is already running, so the call succeeds
        // without asking the ancestors again.
        if (hasNestedScrollParent(type)) {
            return true;
        }
        if (this.isNestedScrollEnabled()) {
            View child = view;
            ViewParent parent = view.getParent();
            while (parent != null) {
                // child follows the path up as the ancestor's child, while view stays the target;
                // a parent that is not a View leaves child unchanged.
                if (ViewParentCompat.onStartNestedScroll(parent, child, view, axes, type)) {
                    setNestedScrollParent(type, parent);
                    ViewParentCompat.onNestedScrollAccepted(parent, child, view, axes, type);
                    return true;
                }
                if (parent instanceof View) {
                    child = (View) parent;
                }
                parent = parent.getParent();
            }
            return false;
        }
        return false;
    }

    public void stopNestedScroll() {
        stopNestedScroll(0);
    }

    public void stopNestedScroll(int type) {
        ViewParent parent = getNestedScrollParent(type);
        if (parent != null) {
            // Notifies before clearing, so the parent learns of the stop; with no stored parent
            // nothing happens.
            ViewParentCompat.onStopNestedScroll(parent, view, type);
            setNestedScrollParent(type, null);
        }
    }

}
