// Stand-in for the ads SDK's ad listener holder, which can't be had here: play-services-ads is not served.
package unnamed;

public class AdListenerProxy {
}
