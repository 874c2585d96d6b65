/*
 * WebView compatibility helper that applies web settings, turns on window hardware acceleration,
 * switches view layer types and sets up download requests. configure runs the base setup first,
 * then applies WebSettingsConfigurer through ThreadPolicyHelper and returns its result.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build.VERSION_CODES;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import java.util.Set;

@TargetApi(VERSION_CODES.HONEYCOMB)
public class LegacyWebSettingsImpl extends WebViewCompatBase {

    @Override
    public boolean configure(Context context, final WebSettings settings) {
        super.configure(context, settings);
        // The result is unboxed with booleanValue, so a null result would throw a
        // NullPointerException here.
        return ThreadPolicyHelper.call(context, new WebSettingsConfigurer(this, context, settings)).booleanValue();

    }

    @Override
    public final boolean configureWindow(Window window) {
        // Passing the flag as both value and mask sets only that bit and leaves the other window
        // flags unchanged.
        window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        return true;
    }

    @Override
    public final boolean enableSoftwareLayer(View view) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return true;
    }

    @Override
    public final boolean clearLayerType(View view) {
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        return true;
    }

    @Override
    public DownloadManagerDelegate createDelegate(AdMetadata info, boolean forceReload) {
        return new LegacyDownloadManagerDelegate(info, forceReload);
    }

    @Override
    public final boolean configureRequest(DownloadManager.Request request) {
        // Lets the media scanner index the downloaded file and keeps the notification visible
        // during the download and after it completes.
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        return true;
    }

    @Override
    public final Set<String> getQueryNames(Uri uri) {
        // Uri.getQueryParameterNames throws for opaque URIs such as mailto: ones, since they have
        // no query part.
        return uri.getQueryParameterNames();
    }
}
