/*
 * Binder callback that receives one ad configuration and may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdResponseCallback extends IInterface {

    void onAdResponse(AdConfig adResponseInfo) throws RemoteException;
}
