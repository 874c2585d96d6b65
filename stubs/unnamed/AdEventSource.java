// Stand-in for an ads SDK event source, which can't be had here: play-services-ads is not served.
package unnamed;

public class AdEventSource {
}
