// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import java.util.List;

public abstract class NativeAdData {
    public abstract Object getMainImage();

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getAdvertiser();

    public abstract List<NativeAdBase.NativeAdImageItem> getImages();

    public abstract NativeAdBase.NativeAdImageItem getIcon();

    public abstract Marker2 getVideoController();
}
