/*
 * Releases the listener carried by each render result, when there is one; the handler passed to
 * the constructor is not kept.
 */
package unnamed;

public final class ReleaseListener implements RenderResultCallback {

    public ReleaseListener(RenderResultHandler resultHandler) {
    }

    @Override
    public final void onResult(EventData eventData) {
        final AdListenerProxy listener = eventData.listener;
        if (listener != null) {
            listener.release();
        }
    }
}
