// Stand-in for an ads SDK request event, which can't be had here: play-services-ads is not served.
package unnamed;

public class RequestEvent {
}
