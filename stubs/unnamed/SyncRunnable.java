// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class SyncRunnable implements Runnable {
    private final AdRendererTask task;
    private final AdResponse response;

    public SyncRunnable(AdRendererTask task, AdResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public void run() {
        synchronized (task.callbackLock) {
            task.listener.onResult(response);
        }
    }
}
