// Stand-in for the ads SDK's future for an HTTP answer, which can't be had here: play-services-ads is not served.
package unnamed;

public class ResponseFuture<T> extends TaskResult<T> implements ResultCallback {
    public ResponseFuture(Object unused) {
    }

    @Override
    public void onResult(AdResponse response) {
        complete(response);
    }
}
