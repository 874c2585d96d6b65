// Stand-in for androidx.media's IMediaControllerCallback (AIDL), which can't be had here.
package unnamed;

import android.os.IInterface;

public interface MediaSessionCallback extends IInterface {
}
