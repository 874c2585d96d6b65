// Stand-in for an ads SDK value (obfuscated name), which can't be had here: play-services-ads is not served.
package unnamed;

public class cg1 {
}
