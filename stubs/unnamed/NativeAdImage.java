// Stand-in for the ads SDK's INativeAdImage binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.net.Uri;
import android.os.IInterface;

public interface NativeAdImage extends IInterface {
    double getScale();

    ObjectWrapper getImage();

    Uri getUri();
}
