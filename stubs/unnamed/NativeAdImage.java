// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

public interface NativeAdImage extends IInterface {
    ObjectWrapper getImage() throws RemoteException;

    Uri getUri() throws RemoteException;

    double getScale() throws RemoteException;
}
