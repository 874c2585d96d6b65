/*
 * Declares a binder interface for a media session and the client side of its transport.
 * asInterface returns the session object itself when the binder is in this process, or wraps a
 * remote binder in MediaSessionProxy. The proxy marshals each call into a Parcel headed by the
 * interface token, sends it with a fixed transaction code, and rethrows any exception the remote
 * side wrote into the reply.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;

public interface IMediaSession extends IInterface {

    void registerCallback(MediaSessionCallback callback) throws RemoteException;

    boolean sendMediaButton(KeyEvent mediaButton) throws RemoteException;

    // Turns an IBinder into an IMediaSession, using a proxy for remote binders
    static  abstract class MediaSessionStub extends Binder
            implements IMediaSession {
        public static IMediaSession asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iIn = obj.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if (iIn != null && iIn instanceof IMediaSession) {
                return ((IMediaSession) iIn);
            }
            return new MediaSessionProxy(obj);
        }

        public static class MediaSessionProxy implements IMediaSession {
            public IBinder remote;

            public MediaSessionProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean sendMediaButton(KeyEvent mediaButton) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = false;
                try {
                    data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // A leading int of 1 or 0 tells the receiver whether a KeyEvent follows, so a
                    // null KeyEvent is sent as just 0.
                    if (mediaButton != null) {
                        data.writeInt(1);
                        mediaButton.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Codes 2 here and 3 in registerCallback must match the receiving side's
                    // numbering for each method.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    // Any nonzero int in the reply means true.
                    result = 0 != reply.readInt();

                } finally {
                    // Both parcels go back to the pool in finally, even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public void registerCallback(MediaSessionCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // A null callback is sent as a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);

                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
