// Stand-in for an ads SDK listener type, which can't be had here: play-services-ads is not served.
package unnamed;

public class AdSizeListener {
}
