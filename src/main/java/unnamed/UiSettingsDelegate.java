/*
 * Binder interface for switching the map's UI controls: all gestures at once, the compass, and the
 * rotate, scroll, tilt and zoom gestures one by one. Each call can throw RemoteException when the
 * call to the other process fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface UiSettingsDelegate extends IInterface {
   void setAllGesturesEnabled(boolean enabled) throws RemoteException;

   void setCompassEnabled(boolean enabled) throws RemoteException;

   void setRotateGesturesEnabled(boolean enabled) throws RemoteException;

   void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

   void setTiltGesturesEnabled(boolean enabled) throws RemoteException;

   void setZoomGesturesEnabled(boolean enabled) throws RemoteException;
}
