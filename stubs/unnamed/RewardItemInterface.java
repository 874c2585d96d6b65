// Stand-in for the ads SDK's IRewardItem binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;

public interface RewardItemInterface extends IInterface {
    /** The reward type. */
    String t0();

    /** The reward amount. */
    int W0();
}
