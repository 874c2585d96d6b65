/*
 * Event listener that holds the engine's lock while it works. When the engine state is 0 it starts
 * a reload, setting the state to 2 first. It then registers a fresh listener from the provider for
 * /requestReload.
 */
package unnamed;

import java.util.Map;

final public class ReloadListener implements EventListener2 {
    public final JsEngine engine;
    public final AdContext handler;
    public final JsBridge jsBridge;
    public final ListenerProvider listenerProvider;

    public ReloadListener(JsEngine engine, AdContext handler, JsBridge jsBridge, ListenerProvider listenerProvider) {
        this.engine = engine;
        this.handler = handler;
        this.jsBridge = jsBridge;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final void onEvent(Object sender, Map data) {
        synchronized (JsEngine.getLock(this.engine)) {
            AdsLog2.info("JS Engine is requesting an update");
            if (JsEngine.getState(this.engine) == 0) {
                AdsLog2.info("Starting reload.");
                // The state is set before reload is called, so later requests, which take the same
                // lock, do not start another reload while the state stays nonzero.
                JsEngine.setState(this.engine, 2);
                this.engine.reload(this.handler);
            }
            // Runs whether or not a reload started, registering a new listener instance obtained
            // from the provider.
            this.jsBridge.addListener("/requestReload", (EventListener2) this.listenerProvider.get());
        }
    }
}
