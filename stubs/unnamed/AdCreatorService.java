// Stand-in for the ads SDK's IAdOverlayCreator binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface AdCreatorService extends IInterface {
    IBinder createAdOverlay(ObjectWrapper activity);
}
