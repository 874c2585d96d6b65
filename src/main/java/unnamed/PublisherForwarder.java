/*
 * Passes each event name and its parameter string unchanged to the wrapped PublisherListener.
 */
package unnamed;

@ClassMarker
public final class PublisherForwarder extends PublisherStub {
    public final PublisherListener delegate;

    public PublisherForwarder(PublisherListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(String name, String params) {
        delegate.onEvent(name, params);
    }
}
