// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

import android.content.Context;

public class CustomAdRenderer implements AdRenderer {
    private final AdRequestContext request;
    private final ResultCallback listener;

    public CustomAdRenderer(Context context, AdRequestContext request, AdSlot slot, ResultCallback listener, AdSettings settings, AdMetadata metadata) {
        this.request = request;
        this.listener = listener;
    }

    /** No custom renderer is registered here, so the slot gets no ad. */
    @Override
    public void start() {
        listener.onResult(new AdResponse(request, null, null, null, null, null, null, null));
    }
}
