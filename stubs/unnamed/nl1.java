// Stand-in under another name for BaseProxy (a Play services binder proxy base), which can't be had here (obfuscated maps name).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class nl1 extends BaseProxy {
    public nl1(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel B() {
        return obtainParcel();
    }

    public Parcel G(int code, Parcel data) {
        return transactForReply(code, data);
    }

    public void K(int code, Parcel data) {
        callRemote(code, data);
    }
}
