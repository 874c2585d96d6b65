// Stand-in for the ads SDK's request that completes a future with the raw answer, which can't be had here: play-services-ads is not served.
package unnamed;

public final class FutureRequest extends NetworkRequest<HttpResult> {
    public final TaskResult task;

    public FutureRequest(String url, TaskResult task) {
        super(0, url, task::fail);
        this.task = task;
    }

    @Override
    public RequestResult<HttpResult> parseNetworkResponse(HttpResult response) {
        return new RequestResult<>(response, null);
    }

    @Override
    public void deliverResult(HttpResult result) {
        task.complete(result);
    }
}
