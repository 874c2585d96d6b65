/*
 * Result callback that passes each event's StatusHolder, when non-null, to forwardTo with the
 * stored service as the target.
 */
package unnamed;

final public class ForwardingListener implements ResultCallback2<EventData> {
    public final IStatusService target;

    public ForwardingListener(ResultSource source, IStatusService target) {
        this.target = target;
    }

    @Override
    public final void onResult(EventData eventData) {
        StatusHolder rsv = eventData.statusHolder;
        if (rsv != null) rsv.forwardTo(this.target);
    }
}
