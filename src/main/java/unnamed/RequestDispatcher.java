/*
 * A Runnable that, when run, sends the owner an AdResponse carrying only the original request,
 * with every other response field null.
 */
package unnamed;

public final class RequestDispatcher implements Runnable {

    public final RequestOwner owner;

    public final AdRequestContext request;

    public RequestDispatcher(RequestOwner owner, AdRequestContext request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        AdResponse response = new AdResponse(request, null, null, null, null, null, null, null);
        owner.dispatch(response);
    }
}
