// Stand-in for the ads SDK's request handler, which can't be had here: play-services-ads is not served.
package unnamed;

public final class RequestHandler {
    public interface Callback {
        void dispatch(RequestEventWrapper event);
    }
}
