// Stand-in under another name for BaseProxy (a Play services binder proxy base), which can't be had here.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class RemoteBinderProxy extends BaseProxy {
    public RemoteBinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel obtainData() {
        return obtainParcel();
    }

    public Parcel transactAndReadReply(int code, Parcel data) {
        return transactForReply(code, data);
    }
}
