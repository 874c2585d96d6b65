/*
 * Receiving side of the custom-click listener binder interface. asInterface turns a binder into a
 * handler, using the in-process object when queryLocalInterface finds one and a proxy otherwise.
 * dispatchTransaction unpacks incoming call 1 and hands the decoded ad object and a string to
 * handleCustomClick, which this class leaves to subclasses.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class CustomClickListenerStub extends BinderStub implements CustomClickHandler {
    public CustomClickListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
    }

    public static CustomClickHandler asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnCustomClickListener");
        return queryLocalInterface instanceof CustomClickHandler ? (CustomClickHandler) queryLocalInterface : new CustomClickHandlerProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any other transaction code is reported as unhandled by returning false.
        if (i != 1) {
            return false;
        }
        IBinder binder = parcel.readStrongBinder();
        CustomTemplateAdInterface templateAd;
        // A null binder in the parcel becomes a null ad; otherwise the same local-or-proxy choice
        // as in asInterface is made, for the ad interface.
        if (binder == null) {
            templateAd = null;
        } else {
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
            templateAd = queryLocalInterface instanceof CustomTemplateAdInterface ? (CustomTemplateAdInterface) queryLocalInterface : new NativeCustomTemplateAdProxy(binder);
        }
        // Arguments are read in the order they were written: the binder first, then the string.
        handleCustomClick(templateAd, parcel.readString());
        // An empty exception header is written before returning, so the caller reads the call as
        // successful.
        parcel2.writeNoException();
        return true;
    }
}
