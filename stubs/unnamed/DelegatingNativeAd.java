// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Bundle;
import android.view.View;
import java.util.List;

public interface DelegatingNativeAd {
    void setDelegate(ViewHost host);

    String getCustomId();

    String getAdTypeId();

    List getImages();

    String getCallToAction();

    String getAdvertiser();

    String getAdapterName();

    ObjectWrapper getWrappedContent();

    AdVideoController getVideoController();

    AttributionSource getAttributionSource();

    NativeAdImage getIcon();

    Bundle getExtras();

    AdAttribution getAttribution();

    boolean recordImpression(Bundle bundle);

    void performClick(Bundle bundle);

    void reportTouchEvent(Bundle bundle);

    ObjectWrapper getWrappedDelegate();

    View getAdView();
}
