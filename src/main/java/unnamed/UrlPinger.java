/*
 * Holds the URL list, click handler and context given to the constructor, and acts only when told
 * of success.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.util.List;

/**
 * Pings each of the given urls through the click handler, then releases the handler for the activity.
 */
public final class UrlPinger implements ActionCallbacks {

    public final List<String> urls;

    public final AdClickHandler clickHandler;

    public final Context context;

    public UrlPinger(ConfigManager config, List<String> urls, AdClickHandler clickHandler, Context context) {
        this.urls = urls;
        this.clickHandler = clickHandler;
        this.context = context;
    }

    @Override

    public final void onSuccess() {
        for (String url : urls) {
            AdsLog2.info("Pinging url: " + url);
            Uri parsedUrl = Uri.parse(url);
            // Only the parsed Uri is given to pingUrl, and both other arguments are null.
            clickHandler.pingUrl(parsedUrl, null, null);
        }

        // The context is cast to Activity, so any other Context throws ClassCastException here.
        // release runs after all the pings, and it also runs when the list is empty.
        clickHandler.release((Activity) context);
    }

    @Override

    public final void onFailure() {

    }
}
