// Stand-in for an ads SDK data handle, which can't be had here: play-services-ads is not served.
package unnamed;

public class AccessHandle {
}
