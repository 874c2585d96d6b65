// Stand-in for the ads SDK's IMediationRewardedVideoAdListener binder interface, which can't be had here: play-services-ads is not served.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface RewardedVideoListener extends IInterface {
    void notifyCode1(ObjectWrapper adapter);

    void notifyCode2(ObjectWrapper adapter, int errorCode);

    void notifyCode3(ObjectWrapper adapter);

    void notifyCode4(ObjectWrapper adapter);

    void notifyCode5(ObjectWrapper adapter);

    void notifyCode6(ObjectWrapper adapter);

    void sendReward(ObjectWrapper adapter, RewardData reward);

    void notifyCode8(ObjectWrapper adapter);

    void notifyCode9(ObjectWrapper adapter, int errorCode);

    void notifyCode10(ObjectWrapper adapter);

    void notifyCode11(ObjectWrapper adapter);

    void sendExtras(Bundle extras);
}
