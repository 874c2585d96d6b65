// Stand-in for an ads SDK session token, which can't be had here: play-services-ads is not served.
package unnamed;

public class SessionToken {
}
