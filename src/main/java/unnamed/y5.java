/*
 * Sets a view's tooltip text, calling View.setTooltipText directly on API 26 and newer and falling
 * back to TooltipCompat on older versions.
 */
package unnamed;

import androidx.appcompat.widget.TooltipCompat;
import android.os.Build;
import android.view.View;

public class y5 {
    public static void setTooltip(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(charSequence);
        } else {
            TooltipCompat.setTooltipText(view, charSequence);
        }
    }
}
