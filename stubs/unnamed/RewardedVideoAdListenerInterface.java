// Stand-in for the ads SDK's IRewardedVideoAdListener binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.IInterface;

public interface RewardedVideoAdListenerInterface extends IInterface {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoAdClosed();

    void onRewarded(RewardItemInterface rewardItem);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoCompleted();
}
