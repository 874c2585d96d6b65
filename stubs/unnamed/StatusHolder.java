// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class StatusHolder {
    public IStatusService status;

    public void forwardTo(IStatusService target) {
        if (status != null && target != null) {
            AdsLog2.info(status.getLabel() + " " + status.getCode() + " -> " + target.getLabel());
        }
    }
}
