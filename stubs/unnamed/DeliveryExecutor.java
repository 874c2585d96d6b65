// Stand-in for the ads SDK's response delivery, which can't be had here: play-services-ads is not served.
package unnamed;

public final class DeliveryExecutor {
}
