// Stand-in for the ads SDK's request event wrapper, which can't be had here: play-services-ads is not served.
package unnamed;

public final class RequestEventWrapper {
    public final RequestEvent event;

    public RequestEventWrapper(RequestEvent event) {
        this.event = event;
    }
}
