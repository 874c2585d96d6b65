/*
 * Binder stub for an attribution-info interface. asInterface turns an IBinder into a
 * NativeAdSource, and dispatchTransaction answers incoming calls by writing the results of the
 * abstract getters into the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public abstract class AttributionInfoStub extends BinderStub implements NativeAdSource {
    public static NativeAdSource asInterface(IBinder iBinder) {
        NativeAdSource nativeAdSource;
        if (iBinder == null) {
            return null;
        }
        // A binder living in the same process returns its local object here, so calls skip
        // parceling; any other binder is wrapped in a proxy that forwards calls across processes.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
        if (queryLocalInterface instanceof NativeAdSource) {
            nativeAdSource = (NativeAdSource) queryLocalInterface;
        } else {
            nativeAdSource = new AttributionInfoProxy(iBinder);
        }
        return nativeAdSource;
    }

    public AttributionInfoStub() {
        super("com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 2 replies with getBody as a string and code 3 with getImages as a list, each after
        // writeNoException; any other code returns false.
        switch (code) {
            default: {
                return false;
            }
            case 2: {
                final String s = this.getBody();
                reply.writeNoException();
                reply.writeString(s);
                break;
            }
            case 3: {
                final List<?> images = this.getImages();
                reply.writeNoException();
                reply.writeList(images);
                break;
            }
        }
        return true;
    }
}
