/*
 * Binder-capable callback that receives a single remote native ad result.
 */
package unnamed;

import android.os.IInterface;

public interface NativeAdResultCallback extends IInterface {
    void onResult(RemoteNativeAd remoteNativeAd);
}
