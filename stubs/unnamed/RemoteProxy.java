// Stand-in for the ads SDK's binder proxy base (under another name for BaseProxy), which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class RemoteProxy extends RemoteBinderProxy {
    public RemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel obtainRequest() {
        return obtainParcel();
    }

    public void transact(int code, Parcel data) {
        callRemote(code, data);
    }

    public void sendTransaction(int code, Parcel data) {
        callRemote(code, data);
    }

    public void send(int code, Parcel data) {
        callRemote(code, data);
    }

    public void call(int code, Parcel data) {
        callRemote(code, data);
    }

    public Parcel transactForResult(int code, Parcel data) {
        return transactForReply(code, data);
    }

    public Parcel transactAndRead(int code, Parcel data) {
        return transactForReply(code, data);
    }

    public Parcel invoke(int code, Parcel data) {
        return transactForReply(code, data);
    }

    public Parcel sendForResult(int code, Parcel data) {
        return transactForReply(code, data);
    }

    public Parcel callWithReply(int code, Parcel data) {
        return transactForReply(code, data);
    }
}
