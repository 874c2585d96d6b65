/*
 * Adapts request events to a callback by wrapping each event in a RequestEventWrapper before
 * dispatching it. @Keep stops code shrinking from removing or renaming the class.
 */
package unnamed;

import androidx.annotation.Keep;

@Keep
public final class RequestListenerProxy extends RequestListenerBase {
	public final RequestHandler.Callback listener;

	public RequestListenerProxy(RequestHandler.Callback listener) {
		super();
		this.listener = listener;
	}

	@Override
	public final void onRequest(RequestEvent event) {
		listener.dispatch(new RequestEventWrapper(event));
	}
}
