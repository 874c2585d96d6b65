/*
 * Binder interface for an ad source that exposes its image list and body text.
 */
package unnamed;

import android.os.IInterface;

import java.util.List;

public interface NativeAdSource extends IInterface {
    List<NativeAdImage> getImages();
    String getBody();
}
