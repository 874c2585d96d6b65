/*
 * Casts each result to Payload, marks the owning Dispatcher as handled, then passes the payload to
 * its deliver method.
 */
package unnamed;

public final class ResultHandler2 implements Callback {
    public final Dispatcher owner;

    public ResultHandler2(final Dispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        // A result that is not a Payload throws ClassCastException before the owner is marked.
        Payload remoteDataBundle = (Payload) result;
        Dispatcher.setHandled(this.owner, true);
        this.owner.deliver(remoteDataBundle);
    }
}
