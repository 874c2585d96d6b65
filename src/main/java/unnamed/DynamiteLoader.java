/*
 * Declares a binder interface for loading dynamic modules, plus a stub whose asInterface turns a
 * raw IBinder into a same-process implementation or a proxy. The proxy writes each call's
 * arguments into a parcel and runs a two-way transaction. It then reads the result from the reply
 * before recycling it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DynamiteLoader extends IInterface {
    ObjectWrapper createModuleContext(ObjectWrapper objectWrapper, String str, int i) throws RemoteException;

    int getModuleVersion(ObjectWrapper objectWrapper, String str, boolean z) throws RemoteException;

    public static abstract class DynamiteLoaderStub extends BinderStub implements DynamiteLoader {
        /**
         * Returns null for a null binder. A local implementation registered under the descriptor
         * is used directly, avoiding parceling; any other binder gets a new proxy.
         */
        public static DynamiteLoader asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamite.IDynamiteLoader");
            if (queryLocalInterface instanceof DynamiteLoader) {
                return (DynamiteLoader) queryLocalInterface;
            }
            return new DynamiteLoaderProxy(iBinder);
        }

        protected DynamiteLoaderStub() {
            super(null);
        }

        public static class DynamiteLoaderProxy extends ProxyBase implements DynamiteLoader {
            public DynamiteLoaderProxy(IBinder iBinder) {
                super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
            }

            /**
             * Uses transaction code 2: the wrapper, the name string and the int go out, and the
             * reply's strong binder is converted back into an ObjectWrapper.
             */
            @Override
            public ObjectWrapper createModuleContext(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
                Parcel obtainParcel = obtainParcel();
                ParcelHelper.writeWrapper(obtainParcel, objectWrapper);
                obtainParcel.writeString(str);
                obtainParcel.writeInt(i);
                Parcel transactForReply = transactForReply(2, obtainParcel);
                ObjectWrapper asInterface = ObjectWrapper.Stub.asInterface(transactForReply.readStrongBinder());
                transactForReply.recycle();
                return asInterface;
            }

            /**
             * Uses transaction code 3, with the boolean written through ParcelHelper.writeFlag.
             * The reply holds one int, which is read before the parcel is recycled.
             */
            @Override
            public int getModuleVersion(ObjectWrapper objectWrapper, String str, boolean z) throws RemoteException {
                Parcel obtainParcel = obtainParcel();
                ParcelHelper.writeWrapper(obtainParcel, objectWrapper);
                obtainParcel.writeString(str);
                ParcelHelper.writeFlag(obtainParcel, z);
                Parcel transactForReply = transactForReply(3, obtainParcel);
                int readInt = transactForReply.readInt();
                transactForReply.recycle();
                return readInt;
            }
        }
    }
}
