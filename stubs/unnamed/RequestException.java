// Stand-in for the ads SDK's request debug log error, which can't be had here: play-services-ads is not served.
package unnamed;

public class RequestException extends Exception {
}
