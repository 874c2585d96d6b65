/*
 * A client-side proxy for a remote native ad image. Each getter obtains a parcel, sends it through
 * invoke with its transaction code (1 image, 2 uri, 3 scale), reads one value from the reply and
 * recycles the reply.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdImageProxy extends RemoteProxy implements NativeAdImage 
{
    @Override
    public final double getScale()
    {
        Parcel data = obtainParcel();
        Parcel reply = invoke(3, data);
        double readDouble = reply.readDouble();
        reply.recycle();
        return readDouble;
    }

    @Override
    public final ObjectWrapper getImage()
    {
        Parcel data = obtainParcel();
        Parcel reply = invoke(1, data);
        ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    @Override
    public final Uri getUri()
    {
        Parcel data = obtainParcel();
        Parcel reply = invoke(2, data);
        Uri uri = ParcelUtil.readTypedValue(reply, Uri.CREATOR);
        reply.recycle();
        return uri;
    }

    public NativeAdImageProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }
}
