// Stand-in for the ads SDK's rewarded ad listener binder type, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;

public interface RewardedVideoListener2 extends IInterface {
}
