// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** What an ad event carries to its handlers. */
public class EventData {
    public ResultHolder holder;
    public AdListenerProxy listener;
    public Releasable releasable;
    public StatusHolder statusHolder;
}
