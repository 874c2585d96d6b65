// Stand-in for the ads SDK's request finish log step, which can't be had here: play-services-ads is not served.
package unnamed;

public final class FinishRunnable implements Runnable {
    public final NetworkRequest<?> request;
    public final String tag;
    public final long threadId;

    public FinishRunnable(NetworkRequest<?> request, String tag, long threadId) {
        this.request = request;
        this.tag = tag;
        this.threadId = threadId;
    }

    @Override
    public void run() {
        NetworkRequest.getMarkerLog(request).a(tag, threadId);
        NetworkRequest.getMarkerLog(request).b(request.toString());
    }
}
