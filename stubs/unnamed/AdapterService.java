// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public interface AdapterService {
    void initialize(ObjectWrapper target, AdRequestInfo2 request, String userId, InitListener listener, Bundle initData) throws RemoteException;
}
