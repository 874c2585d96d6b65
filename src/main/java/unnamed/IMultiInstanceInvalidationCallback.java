/*
 * Binder interface for one-way delivery of invalidated table names between processes.
 * Stub.asInterface returns the local object within the same process or wraps a remote binder in
 * Proxy; Proxy writes the table names to a parcel and sends them one-way, and Stub.onTransact
 * reads them back and calls onTablesInvalidated on the receiving implementation.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMultiInstanceInvalidationCallback extends IInterface {

    void onTablesInvalidated(String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements IMultiInstanceInvalidationCallback {

        /**
         * Interface token written by Proxy and checked by onTransact; both sides must use the same
         * string or enforceInterface throws.
         */
        private static final String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationCallback";

        static final int TRANSACTION_onTablesInvalidated = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an
         * androidx.room.IMultiInstanceInvalidationCallback interface, generating
         * a proxy if needed.
         * @param obj Binder object.
         * @return androidx.room.IMultiInstanceInvalidationCallback interface.
         */
        public static IMultiInstanceInvalidationCallback asInterface(IBinder obj) {
            // A null binder gives null rather than a Proxy around null.
            if ((obj == null)) {
                return null;
            }
            // A matching local interface means the binder lives in this process, so calls go to it
            // directly without parceling.
            IInterface localInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (((localInterface != null) && (localInterface instanceof IMultiInstanceInvalidationCallback))) {
                return ((IMultiInstanceInvalidationCallback) localInterface);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query with this interface's token.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onTablesInvalidated: {
                    // Rejects a parcel not written with this descriptor before any argument is
                    // read.
                    data.enforceInterface(DESCRIPTOR);
                    String[] _arg0;
                    _arg0 = data.createStringArray();
                    this.onTablesInvalidated(_arg0);
                    // No reply is written, matching the one-way call made by Proxy.
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IMultiInstanceInvalidationCallback {

            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void onTablesInvalidated(String[] tables) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringArray(tables);
                    // FLAG_ONEWAY with a null reply returns once the data is sent, without waiting
                    // for the remote implementation to run.
                    mRemote.transact(Stub.TRANSACTION_onTablesInvalidated, _data, null, FLAG_ONEWAY);
                }
                finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    _data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
