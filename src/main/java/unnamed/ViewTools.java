package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** View helpers. */
public final class ViewTools {
    /** Takes the view out of its parent so that it can be shown again elsewhere. */
    public static void cleanup(View view) {
        if (view != null && view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
    }
}
