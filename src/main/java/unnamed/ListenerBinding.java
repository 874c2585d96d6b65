/*
 * When HTML loading completes, it hands the stored AdMetadata to the AdIdCallback, whatever the
 * success flag says.
 */
package unnamed;

public final class ListenerBinding
        implements HtmlLoadedCallback {
    public final AdIdCallback controller;
    public final AdMetadata request;

    public ListenerBinding(AdIdCallback controller, AdMetadata request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void onComplete(boolean success) {
        controller.onMetadata(request);
    }

}
