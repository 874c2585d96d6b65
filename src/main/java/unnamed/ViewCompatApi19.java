/*
 * API 19 variant of the view compat helpers: attachment is read from View.isAttachedToWindow, and
 * new layout params fill the parent in both directions.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(19)
public class ViewCompatApi19 extends ViewCompatBase {
    @Override
    public final boolean isAttached(final View view) {
        return view.isAttachedToWindow();
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
