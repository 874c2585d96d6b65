// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.RemoteException;

public class AdListenerProxy {
    public void onAdFailedToLoad(int errorCode) throws RemoteException {
        AdsLog2.info("No ad: " + errorCode);
    }

    public void release() {
    }

    public void notifyClosed() {
    }
}
