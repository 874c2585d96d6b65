// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.RemoteException;

public interface AdRequestService {
    AdConfig loadAdResponse(AdRequestParcel request) throws RemoteException;

    void fetchAdResponse(AdRequestParcel request, AdResponseCallback callback) throws RemoteException;
}
