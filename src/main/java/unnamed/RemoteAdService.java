package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder interface (extends IInterface). Views, activities and contexts are passed as
 * RemoteObjectHandle, never as the objects themselves.
 */
public interface RemoteAdService extends IInterface
{
    void destroy();
    
    void resume();
    
    void pause();
    
    void setImmersiveMode(final boolean immersive);
    
    boolean isLoaded();
    
    void show();
    
    void setVideoController(final VideoControllerHandle controller);
    
    void setAdUnitId(final String adUnitId);
    
    Bundle getAdInfo();
    
    String getMediatorName();
    
    void attachAdView(final RemoteObjectHandle view);
    
    void attachActivity(final RemoteObjectHandle activity);
    
    void attachContext(final RemoteObjectHandle context);
    
    void setAdListener(final AdEventListener listener);
    
    void setAppEventListener(final AppEventHandler listener);
    
    void setRewardedListener(final RewardListener listener);
}
