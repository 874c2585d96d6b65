// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served; without the ads service nothing enables it or binds its logService.
package unnamed;

public class ClearcutClient {
    public volatile boolean enabled;
    public volatile ClearcutLogger logService;

    public LogEventBuilder newEvent(byte[] payload) {
        return new LogEventBuilder(this, payload);
    }
}
