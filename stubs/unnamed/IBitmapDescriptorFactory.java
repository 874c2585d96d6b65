// Stand-in for a Google Maps SDK internal, which can't be had here: play-services-maps is not on the class path.
package unnamed;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

public interface IBitmapDescriptorFactory extends IInterface {
    ObjectWrapper newFromBitmap(Bitmap bitmap) throws RemoteException;

    ObjectWrapper newFromResource(int resourceId) throws RemoteException;
}
