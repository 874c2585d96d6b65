// Stand-in for an ads SDK marker annotation (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public @interface j20 {
}
