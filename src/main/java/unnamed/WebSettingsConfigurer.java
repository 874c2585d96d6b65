/*
 * Applies fixed WebView settings when called and returns TRUE: app cache in the cache directory, a
 * database path, DOM storage, pinch zoom without on-screen controls, and no content access.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

public final class WebSettingsConfigurer implements Callable {
    public final Context context;
    public final WebSettings settings;

    public WebSettingsConfigurer(LegacyWebSettingsImpl legacyWebSettingsImpl, Context context, WebSettings webSettings) {
        this.context = context;
        this.settings = webSettings;
    }

    @Override
    public final Object call() {
        // The app-cache settings are skipped when there is no cache directory, but the other
        // settings are still applied.
        if (this.context.getCacheDir() != null) {
            this.settings.setAppCachePath(this.context.getCacheDir().getAbsolutePath());
            this.settings.setAppCacheMaxSize(0L);
            this.settings.setAppCacheEnabled(true);
        }
        // The database path is resolved through the context for a fixed file name.
        this.settings.setDatabasePath(this.context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath());
        this.settings.setDatabaseEnabled(true);
        this.settings.setDomStorageEnabled(true);
        this.settings.setDisplayZoomControls(false);
        this.settings.setBuiltInZoomControls(true);
        this.settings.setSupportZoom(true);
        this.settings.setAllowContentAccess(false);
        return Boolean.TRUE;
    }
}
