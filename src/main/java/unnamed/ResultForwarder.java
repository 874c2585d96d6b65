package unnamed;

/**
 * Passes an event on to the result holder it carries.
 */
public final class ResultForwarder implements EventHandler {
    /**
     * The source is not kept; each event carries its own holder.
     */
    public ResultForwarder(ResultSource source) {}
    /**
     * Notifies the event's result holder, if any.
     *
     * @param event the event
     */
    @Override
    public final void onEvent(EventData event) {
        ResultHolder holder = event.holder;
        if (holder != null) {
            holder.onEventReceived();
        }
    }
}
