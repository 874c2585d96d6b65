// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class RemoteProxy extends BaseProxy {
    public RemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel invoke(int code, Parcel data) {
        return transactForReply(code, data);
    }

    public Parcel obtainRequest() {
        return obtainParcel();
    }

    public Parcel transactAndRead(int code, Parcel data) {
        return transactForReply(code, data);
    }
}
