// Stand-in for the ads SDK's INativeCustomTemplateAd binder proxy, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import java.util.List;

public final class NativeCustomTemplateAdProxy extends RemoteProxy implements CustomTemplateAdInterface {
    public NativeCustomTemplateAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
    }

    private Parcel ask(int code, String name) {
        Parcel data = obtainParcel();
        if (name != null) {
            data.writeString(name);
        }
        return callWithReply(code, data);
    }

    private IInterface object(int code, String name) {
        Parcel reply = ask(code, name);
        IInterface value = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return value;
    }

    private String text(int code, String name) {
        Parcel reply = ask(code, name);
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    @Override
    public String lookupText(String name) {
        return text(1, name);
    }

    @Override
    public IInterface lookupObject(String name) {
        return object(2, name);
    }

    @Override
    public List<String> getNames() {
        Parcel reply = ask(3, null);
        List<String> value = reply.createStringArrayList();
        reply.recycle();
        return value;
    }

    @Override
    public String getIdentifier() {
        return text(4, null);
    }

    @Override
    public void performAction(String name) {
        ask(5, name).recycle();
    }

    @Override
    public void trigger() {
        call(6, obtainParcel());
    }

    @Override
    public IInterface getVideoController() {
        return object(7, null);
    }

    @Override
    public void destroy() {
        call(8, obtainParcel());
    }

    @Override
    public IInterface getWrapper() {
        return object(9, null);
    }

    @Override
    public boolean tryAttach(ObjectWrapper view) {
        Parcel data = obtainParcel();
        ParcelHelper.writeWrapper(data, view);
        Parcel reply = callWithReply(10, data);
        boolean value = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return value;
    }

    @Override
    public IInterface getOwner() {
        return object(11, null);
    }
}
