// Stand-in for an ads SDK handler type, which can't be had here: play-services-ads is not served.
package unnamed;

public class ResponseHandler {
}
