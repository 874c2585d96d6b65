// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;

/** Renders an ad in its web view. */
public class BaseAdView implements AdRenderer {
    public final Context context;
    public final AdRequestContext request;
    public final AdMetadata adView;
    public final ResultCallback listener;

    public BaseAdView(Context context, AdRequestContext request, AdMetadata adView, ResultCallback listener) {
        this.context = context;
        this.request = request;
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void start() {
        show();
    }

    public void show() {
    }

    public void cancel() {
    }

    public void setVisibility(int visibility) {
        adView.getView().setVisibility(visibility);
    }
}
