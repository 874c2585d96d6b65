// Stand-in for the ads SDK's INativeAdViewDelegateCreator binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface AdViewDelegateCreator extends IInterface {
    IBinder createNativeAdViewDelegate(ObjectWrapper view, ObjectWrapper assets, ObjectWrapper context, int version);
}
