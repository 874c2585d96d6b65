// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.RemoteException;
import java.util.List;

public interface RemoteNativeAd {
    List getImages() throws RemoteException;

    NativeAdImage getIcon() throws RemoteException;

    Object getMedia() throws RemoteException;

    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    String getAdvertiser() throws RemoteException;

    VideoControllerHandle getVideoController() throws RemoteException;

    ObjectWrapper getImageData() throws RemoteException;
}
