// Stand-in for an ads SDK keep marker (annotation), which can't be had here: play-services-ads is not served.
package unnamed;

public @interface ClassTag {
}
