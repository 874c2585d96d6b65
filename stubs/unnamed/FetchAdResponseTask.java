// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class FetchAdResponseTask implements ListenableValue.ValueCallback<AdRequestParcel> {
    private final AdRequestClientTask task;
    private final AdRequestService service;

    public FetchAdResponseTask(AdRequestClientTask task, AdRequestService service) {
        this.task = task;
        this.service = service;
    }

    @Override
    public void onValue(AdRequestParcel request) {
        if (!task.getAdResponseFromService(service, request)) {
            task.releaseResources();
        }
    }
}
