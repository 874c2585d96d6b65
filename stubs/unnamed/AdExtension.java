// Stand-in for an ads SDK ad extension record, which can't be had here: play-services-ads is not served.
package unnamed;

public class AdExtension {
}
