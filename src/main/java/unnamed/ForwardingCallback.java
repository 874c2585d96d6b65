/*
 * Adapts signals from the stub to a MapController listener by wrapping the params in a
 * RequestParamsHolder and returning the listener's result.
 */
package unnamed;

public final class ForwardingCallback
        extends SignalListenerStub {
    public final MapController.SignalListener callback;

    public ForwardingCallback(MapController map, MapController.SignalListener callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onSignal(RequestParams params) {
        return this.callback.handleSignal(new RequestParamsHolder(params));
    }
}
