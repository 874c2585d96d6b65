/*
 * Runs one ad request against a remote request service and hands the result to the response
 * listener given at construction. execute gets the service from the subclass, and while that
 * service is absent it answers at once with an AdResponseParcel built from 0 and releases
 * resources. Otherwise it attaches a FetchAdResponseTask to the listenable request value.
 * onAdResponse delivers each response and then releases resources under a shared lock, and cancel
 * only releases resources.
 */
package unnamed;

@AdsInternal
public abstract class AdRequestClientTask implements AdResponseListener, CancellableTask
{
    public final Object lock = new Object();
    public final ListenableValue<AdRequestParcel> listener;
    public final AdResponseListener service;
    
    public AdRequestClientTask(final ListenableValue<AdRequestParcel> listener, final AdResponseListener service) {
        this.listener = listener;
        this.service = service;
    }
    
    /**
     * Any failure while calling the remote service is logged and reported, and the listener still
     * gets a response parcel built from 0, so it is not left waiting. The boolean result tells
     * whether the call went out.
     */
    public final boolean getAdResponseFromService(final AdRequestService remoteService, final AdRequestParcel request) {
        try {
            remoteService.fetchAdResponse(request, new AdResponseCallbackStub(this));
            return true;
        }
        catch (Throwable ex) {
            AdsLog2.error("Could not fetch ad response from ad request service due to an Exception.", ex);
            AdsCore.getReporter().reportException(ex, "AdRequestClientTask.getAdResponseFromService");
            this.service.onAdResponse(new AdResponseParcel(0));
            return false;
        }
    }
    
    public abstract void releaseResources();
    
    public abstract AdRequestService getRemoteService();
    
    @Override
    public final void cancel() {
        this.releaseResources();
    }
    
    @Override
    public final Object execute() {
        final AdRequestService remoteService = this.getRemoteService();
        if (remoteService == null) {
            this.service.onAdResponse(new AdResponseParcel(0));
            this.releaseResources();
            return null;
        }
        final FetchAdResponseTask fetchTask = new FetchAdResponseTask(this, remoteService);
        this.listener.addCallbacks(fetchTask, new TaskRunnable(this));
        return null;
    }
    
    @Override
    public final void onAdResponse(final AdResponseParcel response) {
        // Holding the lock means two responses can't run delivery and release at the same time,
        // and each release follows its own delivery.
        synchronized (this.lock) {
            this.service.onAdResponse(response);
            this.releaseResources();
        }
    }
}
