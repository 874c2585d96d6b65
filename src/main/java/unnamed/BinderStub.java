/*
 * Binder base that registers itself as the local interface for a descriptor string and routes each
 * incoming transaction to dispatchTransaction unless Binder's own handling consumes it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface
{
    public static py0 defaultFactory;

    public BinderStub(final String s) {
        this.attachInterface((IInterface)this, s);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        // The base version throws a NullPointerException, so any working subclass has to override
        // this method.
        throw null;
    }

    @Override
    public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
        final boolean b;
        // Codes above 16777215, Binder's last user call code, go to the default Binder handling.
        // Lower codes must carry this descriptor's interface token, or enforceInterface throws.
        if (n > 16777215) {
            b = super.onTransact(n, parcel, parcel2, n2);
        } else {
            parcel.enforceInterface(this.getInterfaceDescriptor());
            b = false;
        }
        return b || this.dispatchTransaction(n, parcel, parcel2, n2);
    }
}
