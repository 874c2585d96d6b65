/*
 * Recovers from a failure while an HTTP response is being delivered. The error is logged and
 * reported, and then a future already completed with a new value from responseSource is returned,
 * so callers get a value instead of an error.
 */
package unnamed;

public final class HttpResponseErrorHandler implements AsyncFunction {

	public final Codec responseSource;

	public HttpResponseErrorHandler(VolleyRequester requester, Codec responseSource) {
		super();
		this.responseSource = responseSource;
	}

	@Override
	public final ListenableFuture handleError(Object input) {
		Throwable throwable = (Throwable) input;
		AdsLog2.error("Error occurred while dispatching http response in getter.", throwable);
		AdsCore.getInstance().reportException(throwable, "HttpGetter.deliverResponse.1");
		return FutureHelper.immediateFuture(responseSource.create());
	}
}
