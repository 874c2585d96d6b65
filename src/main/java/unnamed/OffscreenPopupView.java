/*
 * Shows an ad view inside a 1x1 popup window placed at -1,-1 on the hosting activity's window. The
 * popup is removed when the view is cancelled or its visibility changes. The popup reference and
 * the dismissed flag are guarded by popupLock, so if a dismissal runs first, any later show
 * returns without creating a popup.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import javax.annotation.concurrent.GuardedBy;

@AdsComponent
@TargetApi(19)
public final class OffscreenPopupView extends BaseAdView {

    public Object popupLock = new Object();

    @GuardedBy("mPopupWindowLock")
    public PopupWindow popupWindow;

    @GuardedBy("mPopupWindowLock")
    public boolean dismissed = false;

    public OffscreenPopupView(Context context, AdRequestContext adRequest, AdMetadata metadata, ResultCallback listener) {
        super(context, adRequest, metadata, listener);
    }

    @Override
    public final void cancel() {
        dismissPopup();
        super.cancel();
    }

    @Override
    public final void setVisibility(int visibility) {
        // Any visibility change, even to visible, removes the popup first.
        dismissPopup();
        super.setVisibility(visibility);
    }

    @Override
    public final void show() {
        Window window = null;

        if (context instanceof Activity)
            window = ((Activity) context).getWindow();

        // Showing needs an activity context with a decor view that is not destroyed. Any other
        // context skips showing silently.
        if (window == null || window.getDecorView() == null || ((Activity) context).isDestroyed())
            return;

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        frameLayout.addView(adView.getView(), -1, -1);

        synchronized (popupLock) {
            if (dismissed)
                return;
            // The popup is not focusable, so the hidden window does not take input focus from the
            // activity.
            popupWindow = new PopupWindow(frameLayout, 1, 1, false);
            popupWindow.setOutsideTouchable(true);
            // Clipping is disabled so the window can sit partly outside the screen.
            popupWindow.setClippingEnabled(false);
            AdsLog2.debug("Displaying the 1x1 popup off the screen.");
            try {
                popupWindow.showAtLocation(window.getDecorView(), 0, -1, -1);
            } catch (Exception e) {
                // If showing fails the reference is dropped, which leaves dismissPopup nothing to
                // dismiss.
                popupWindow = null;
            }
        }
    }

    public final void dismissPopup() {
        synchronized (popupLock) {
            dismissed = true;
            // The popup of a destroyed activity is dropped without calling dismiss on it.
            if (context instanceof Activity && ((Activity) context).isDestroyed())
                popupWindow = null;
            if (popupWindow != null) {
                if (popupWindow.isShowing())
                    popupWindow.dismiss();
                popupWindow = null;
            }
        }
    }
}
