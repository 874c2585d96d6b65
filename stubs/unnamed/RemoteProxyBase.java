// Stand-in under another name for BaseProxy (a Play services binder proxy base), which can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class RemoteProxyBase extends BaseProxy {
    public RemoteProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel obtainAndWriteInterfaceToken() {
        return obtainParcel();
    }
}
