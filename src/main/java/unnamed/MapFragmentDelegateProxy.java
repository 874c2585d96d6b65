/*
 * Client-side Binder proxy for the map fragment delegate. Each method takes a fresh parcel from B,
 * writes its arguments in order through vl1 and sends them with a fixed transaction code. Calls
 * made through K return no data to the caller. Calls made through G, which are S5 with code 4 and
 * m with code 10, read a reply parcel and then recycle it. The codes and the order of writes
 * together form the wire layout, so changing either changes what the remote side receives.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapFragmentDelegateProxy extends nl1 implements cy1
{
    public MapFragmentDelegateProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
    }

    @Override
    public final void M0(final MapReadyRemote callback) throws RemoteException {
        // Code 12 carries the callback as a binder; nothing is read back.
        final Parcel b = this.B();
        vl1.b(b, callback);
        this.K(12, b);
    }

    @Override
    public final ObjectWrapper S5(final ObjectWrapper objectWrapper, final ObjectWrapper objectWrapper2, final Bundle bundle) {
        final Parcel b = this.B();
        vl1.b(b, objectWrapper);
        vl1.b(b, objectWrapper2);
        vl1.c(b, bundle);
        final Parcel g = this.G(4, b);
        // The reply holds one binder, which is wrapped as an ObjectWrapper before the parcel is
        // recycled.
        final ObjectWrapper interface1 = ObjectWrapper.Stub.asInterface(g.readStrongBinder());
        g.recycle();
        return interface1;
    }

    @Override
    public final void U0() throws RemoteException {
        this.K(7, this.B());
    }

    @Override
    public final void a() throws RemoteException {
        this.K(15, this.B());
    }

    @Override
    public final void l() throws RemoteException {
        this.K(16, this.B());
    }

    @Override
    public final void m(final Bundle bundle) {
        final Parcel b = this.B();
        vl1.c(b, bundle);
        final Parcel g = this.G(10, b);
        // The reply starts with an int flag: a nonzero value means a bundle follows and is read
        // into the caller's bundle in place, while zero leaves that bundle unchanged.
        if (g.readInt() != 0) {
            bundle.readFromParcel(g);
        }
        g.recycle();
    }

    @Override
    public final void m5(final ObjectWrapper objectWrapper, final GoogleMapOptions options, final Bundle bundle) throws RemoteException {
        final Parcel b = this.B();
        vl1.b(b, objectWrapper);
        vl1.c(b, options);
        vl1.c(b, bundle);
        this.K(2, b);
    }

    @Override
    public final void n(final Bundle bundle) throws RemoteException {
        final Parcel b = this.B();
        vl1.c(b, bundle);
        this.K(3, b);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        this.K(8, this.B());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        this.K(9, this.B());
    }

    @Override
    public final void onPause() throws RemoteException {
        this.K(6, this.B());
    }

    @Override
    public final void onResume() throws RemoteException {
        this.K(5, this.B());
    }
}
