/*
 * Binder stub for the INativeAdViewHolderDelegate interface. asInterface returns the local object
 * when the binder lives in this process and otherwise wraps the binder in a proxy.
 * dispatchTransaction decodes incoming calls and routes them to the abstract bindView, unbind and
 * updateView.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class NativeAdViewHolderDelegateStub extends BinderStub implements NativeAdViewHolderDelegate {
    public static NativeAdViewHolderDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // Uses the same descriptor string that the constructor registers; a match means the binder
        // is a local stub, so no proxy is needed.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
        if (queryLocalInterface instanceof NativeAdViewHolderDelegate) {
            return (NativeAdViewHolderDelegate) queryLocalInterface;
        }
        return new NativeAdViewHolderDelegateProxy(iBinder);
    }

    public NativeAdViewHolderDelegateStub() {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegate");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Codes 1 and 3 read one strong binder wrapped as ObjectWrapper, and code 2 reads nothing;
        // any other code returns false without writing a reply.
        if (i == 1) {
            bindView(ObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
        } else if (i == 2) {
            unbind();
        } else if (i != 3) {
            return false;
        } else {
            updateView(ObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
        }
        // The no-exception header is written only after the call returns, so the caller's
        // readException sees success.
        parcel2.writeNoException();
        return true;
    }
}
