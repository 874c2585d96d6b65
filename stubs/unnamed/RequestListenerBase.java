// Stand-in for the ads SDK's request listener base, which can't be had here: play-services-ads is not served.
package unnamed;

public abstract class RequestListenerBase {
    public abstract void onRequest(RequestEvent event);
}
