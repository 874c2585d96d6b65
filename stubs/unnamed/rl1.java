// Stand-in for a Google Maps SDK internal, which can't be had here: play-services-maps is not on the class path (obfuscated tile provider delegate).
package unnamed;

import android.os.RemoteException;

public interface rl1 {
    a02 C0(int x, int y, int zoom) throws RemoteException;
}
