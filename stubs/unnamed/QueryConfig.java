// Stand-in for an ads SDK query option set, which can't be had here: play-services-ads is not served.
package unnamed;

public class QueryConfig {
}
