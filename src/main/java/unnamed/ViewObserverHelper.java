/*
 * Attaches global-layout and scroll-changed listeners to a view through single-use attacher
 * objects; each call builds an attacher and attaches it at once, keeping no reference to it.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

@Preserved
public final class ViewObserverHelper {

    public static void attachGlobalLayout(View parent, ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener) {
        final GlobalLayoutAttacher attacher = new GlobalLayoutAttacher(parent, globalLayoutListener);
        attacher.attach();
    }

    public static void attachScrollChanged(View parent, ViewTreeObserver.OnScrollChangedListener scrollChangedListener) {
        final ScrollChangedAttacher attacher = new ScrollChangedAttacher(parent, scrollChangedListener);
        attacher.attach();
    }
}
