// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface NativeTemplateAdDelegate extends IInterface {
    ObjectWrapper getWrappedContext() throws RemoteException;

    boolean setMediaView(ObjectWrapper view) throws RemoteException;

    String getText() throws RemoteException;
}
