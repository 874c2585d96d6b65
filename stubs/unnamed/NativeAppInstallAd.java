// Stand-in for the ads SDK's INativeAppInstallAd binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import java.util.List;

public interface NativeAppInstallAd extends IInterface {
    IInterface getMediaView();

    String getHeadline();

    List getImages();

    String getBody();

    IInterface getIcon();

    String getCallToAction();

    double getStarRating();

    String getStore();

    String getPrice();

    Bundle getExtras();

    void destroy();

    IInterface getVideoController();

    void recordImpression(Bundle extras);

    boolean performClick(Bundle extras);

    void reportTouchEvent(Bundle extras);

    IInterface getMediaContent();

    IInterface getAdChoicesInfo();

    String getAdvertiser();
}
