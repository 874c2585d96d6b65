// Stand-in for the ads SDK's INativeAppInstallAd binder proxy, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import java.util.List;

public final class NativeAppInstallAdProxy extends RemoteProxy implements NativeAppInstallAd {
    public NativeAppInstallAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAppInstallAd");
    }

    private String text(int code) {
        Parcel reply = callWithReply(code, obtainParcel());
        String value = reply.readString();
        reply.recycle();
        return value;
    }

    private IInterface object(int code) {
        Parcel reply = callWithReply(code, obtainParcel());
        IInterface value = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return value;
    }

    private Parcel withExtras(Bundle extras) {
        Parcel data = obtainParcel();
        ParcelHelper.writeParcelable(data, extras);
        return data;
    }

    @Override
    public IInterface getMediaView() {
        return object(2);
    }

    @Override
    public String getHeadline() {
        return text(3);
    }

    @Override
    public List getImages() {
        Parcel reply = callWithReply(4, obtainParcel());
        List value = ParcelHelper.readArrayList(reply);
        reply.recycle();
        return value;
    }

    @Override
    public String getBody() {
        return text(5);
    }

    @Override
    public IInterface getIcon() {
        return object(6);
    }

    @Override
    public String getCallToAction() {
        return text(7);
    }

    @Override
    public double getStarRating() {
        Parcel reply = callWithReply(8, obtainParcel());
        double value = reply.readDouble();
        reply.recycle();
        return value;
    }

    @Override
    public String getStore() {
        return text(9);
    }

    @Override
    public String getPrice() {
        return text(10);
    }

    @Override
    public Bundle getExtras() {
        Parcel reply = callWithReply(11, obtainParcel());
        Bundle value = ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return value;
    }

    @Override
    public void destroy() {
        call(12, obtainParcel());
    }

    @Override
    public IInterface getVideoController() {
        return object(13);
    }

    @Override
    public void recordImpression(Bundle extras) {
        call(14, withExtras(extras));
    }

    @Override
    public boolean performClick(Bundle extras) {
        Parcel reply = callWithReply(15, withExtras(extras));
        boolean value = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return value;
    }

    @Override
    public void reportTouchEvent(Bundle extras) {
        call(16, withExtras(extras));
    }

    @Override
    public IInterface getMediaContent() {
        return object(17);
    }

    @Override
    public IInterface getAdChoicesInfo() {
        return object(18);
    }

    @Override
    public String getAdvertiser() {
        return text(19);
    }
}
