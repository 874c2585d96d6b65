/*
 * Tells the event's listener it was closed, if one is set; the handler passed to the constructor
 * is not kept.
 */
package unnamed;

public final class ResultCloser implements ResultCallback2 {
    public ResultCloser(ResultHandler3 resultHandler3) {
    }

    @Override
    public final void closeResult(EventData eventData) {
        AdListenerProxy listener = eventData.listener;
        if (listener != null) {
            listener.notifyClosed();
        }
    }
}
