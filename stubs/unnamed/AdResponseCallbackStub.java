// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IBinder;
import android.os.Binder;

/** The callback side of AdResponseCallback: hands the response to the request client. */
public class AdResponseCallbackStub extends Binder implements AdResponseCallback {
    private final AdResponseListener listener;

    public AdResponseCallbackStub(AdResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdResponse(AdConfig response) {
        listener.onAdResponse(response instanceof AdResponseParcel ? (AdResponseParcel) response : new AdResponseParcel(response.errorCode));
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
