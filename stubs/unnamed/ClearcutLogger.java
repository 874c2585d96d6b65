// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served (the clearcut logging binder interface).
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ClearcutLogger extends IInterface {
    void flush() throws RemoteException;

    void setLogLevel(int level) throws RemoteException;

    void logEvent(ObjectWrapper context, String tag, String message) throws RemoteException;

    void logBytes(byte[] payload) throws RemoteException;

    void logInts(int[] values) throws RemoteException;

    void setEventType(int type) throws RemoteException;

    void logTag(ObjectWrapper context, String tag) throws RemoteException;
}
