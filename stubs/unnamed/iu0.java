// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class iu0 extends OutputException {
    public iu0(String message) {
        super(message);
    }
}
