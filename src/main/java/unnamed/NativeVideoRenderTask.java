package unnamed;

import org.json.JSONObject;

public final class NativeVideoRenderTask implements PendingAction {
    public final AdMetadata engine;
    public final JSONObject params;

    public NativeVideoRenderTask(AdMetadata engine, JSONObject params) {
        super();
        this.engine = engine;
        // The JSONObject is held by reference, so edits made before execute() are sent.
        this.params = params;
    }
    /**
     * Sends the native ad video render message with the stored parameters to the engine.
     **/
    @Override
    public final void execute() {
        engine.sendMessage("google.afma.nativeAds.renderVideo", this.params);
    }
}
