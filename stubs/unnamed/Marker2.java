// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

/** The video controller of a native ad. */
public class Marker2 {
    public VideoControllerHandle controller;

    public void setController(VideoControllerHandle controller) {
        this.controller = controller;
    }
}
