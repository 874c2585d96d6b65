// Stand-in for the ads SDK's native ad image item, which can't be had here: play-services-ads is not served.
package unnamed;

public interface ChartItem extends NativeAdImage {
}
