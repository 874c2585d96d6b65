// Stand-in for an ads SDK callback type, which can't be had here: play-services-ads is not served.
package unnamed;

public class ResultCallback3 {
}
