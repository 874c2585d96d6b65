/*
 * Runnable that asks an AdRequestService for a response to one request and hands the result to an
 * AdResponseCallback. A load that throws is reported and logged, and a thrown or null load is
 * replaced by new AdConfig(0), so the callback receives a non-null value.
 */
package unnamed;

import android.os.RemoteException;

public final class AdLoaderTask implements Runnable {
    public final AdRequestService service;
    public final AdRequestParcel request;
    public final AdResponseCallback listener;

    public AdLoaderTask(AdRequestService service, AdRequestParcel request, AdResponseCallback callback) {
        this.service = service;
        this.request = request;
        this.listener = callback;
    }

    @Override
    public final void run() {
        AdConfig adResponseInfo = null;
        try {
            adResponseInfo = this.service.loadAdResponse(this.request);
        } catch (Exception e) {
            AdsCore.getInstance().reportException(e, "AdRequestServiceImpl.loadAdAsync");
            AdsLog2.warning("Could not fetch ad response due to an Exception.", e);
        }
        // Covers both the exception path above and a service that returned null.
        if (adResponseInfo == null) {
            adResponseInfo = new AdConfig(0);
        }
        try {
            this.listener.onAdResponse(adResponseInfo);
        } catch (RemoteException e2) {
            AdsLog2.warning("Fail to forward ad response.", e2);
        }
    }
}
