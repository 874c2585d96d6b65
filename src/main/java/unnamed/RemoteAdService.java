/*
 * Binder interface for a remote ad. It covers lifecycle (pause, resume, destroy), load state and
 * showing, the ad unit and mediator details, and hooks that attach a view, activity or context as
 * wrapped objects and install listeners and a video controller.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface RemoteAdService extends IInterface
{
    void destroy();
    
    void resume();
    
    void pause();
    
    void setImmersiveMode(final boolean immersive);
    
    boolean isLoaded();
    
    void show();
    
    void setVideoController(final VideoControllerCallback controller);
    
    void setAdUnitId(final String adUnitId);
    
    Bundle getAdInfo();
    
    String getMediatorName();
    
    void attachAdView(final ObjectWrapper view);
    
    void attachActivity(final ObjectWrapper activity);
    
    void attachContext(final ObjectWrapper context);
    
    void setAdListener(final RewardedVideoListener2 listener);
    
    void setAppEventListener(final ParcelableRequest listener);
    
    void setRewardedListener(final RewardedVideoAdListenerInterface listener);
}
