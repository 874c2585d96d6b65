// Stand-in for a Google Maps SDK internal, which can't be had here: play-services-maps is not on the class path (obfuscated IMapFragmentDelegate).
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface cy1 extends IInterface {
    void M0(MapReadyRemote callback) throws RemoteException;

    ObjectWrapper S5(ObjectWrapper inflater, ObjectWrapper container, Bundle savedInstanceState) throws RemoteException;

    void U0() throws RemoteException;

    void a() throws RemoteException;

    void l() throws RemoteException;

    void m(Bundle outState) throws RemoteException;

    void m5(ObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;

    void n(Bundle savedInstanceState) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;
}
