/*
 * Runs one adapter's initialization as a Runnable: run passes the manager's wrapped target and
 * init data, together with the stored request and listener, to the service. If that remote call
 * throws RemoteException, it logs a warning naming the adapter and sets that adapter's status on
 * the manager to 0.
 */
package unnamed;

import android.os.RemoteException;

public final class AdapterInitializer implements Runnable {
    public final AdapterManager manager;
    public final AdapterService service;
    public final AdRequestInfo2 request;
    public final InitListener listener;

    public AdapterInitializer(AdapterManager adapterManager, AdapterService adapterService, AdRequestInfo2 adRequestInfo2, InitListener initListener) {
        this.manager = adapterManager;
        this.service = adapterService;
        this.request = adRequestInfo2;
        this.listener = initListener;
    }

    @Override
    public final void run() {
        try {
            this.service.initialize( ObjectWrapper2.wrap( AdapterManager.targetOf( this.manager ) ), this.request, null, this.listener, AdapterManager.initDataOf( this.manager ) );
        } catch (RemoteException e) {
            String valueOf = String.valueOf(this.manager.adapterName);
            AdsLog2.warning(valueOf.length() != 0 ? "Fail to initialize adapter ".concat(valueOf) : new String( "Fail to initialize adapter " ), e);
            this.manager.setStatus(this.manager.adapterName, 0);
        }
    }
}
