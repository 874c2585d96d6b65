/*
 * Each binder passed to deliver is wrapped in a new MessageWrapper and sent on to the sink given
 * at construction.
 */
package unnamed;

/**
 * Forwards received events to an EventSink.
 */
@j20
public final class EventForwarder extends BaseHandler {
    public final EventSink sink;

    public EventForwarder(EventSink sink) {
        super();
        this.sink = sink;
    }

    @Override
    public final void deliver(SessionCallbackBinder binder) {

        MessageWrapper message = new MessageWrapper(binder);
        this.sink.send(message);
    }
}
