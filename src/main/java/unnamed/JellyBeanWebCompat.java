/*
 * Version of the WebCompat helpers for API level 16. It calls setBackground and
 * removeOnGlobalLayoutListener, which exist from that level, and adds two file-URL restrictions on
 * top of the base web settings.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;

@TargetApi(16)
public class JellyBeanWebCompat extends WebCompat {
    @Override
    public final void setViewBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    @Override
    public final void removeLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener listener) {
        viewTreeObserver.removeOnGlobalLayoutListener(listener);
    }

    @Override
    public boolean configureWebSettings(Context context, WebSettings wsettings) {
        // The base settings are applied first, so the two restrictions below take precedence over
        // whatever it set for them.
        super.configureWebSettings(context, wsettings);
        // pages loaded from file URLs may not read other files or other origins
        wsettings.setAllowFileAccessFromFileURLs(false);
        wsettings.setAllowUniversalAccessFromFileURLs(false);
        // Returns true whatever the base call returned.
        return true;
    }
}
