// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class AdLoaderClient {
    public AdListenerProxy listener;

    public static AdListenerProxy getListener(AdLoaderClient client) {
        return client.listener;
    }
}
