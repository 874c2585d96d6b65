/*
 * A contract for an object that hosts views. It covers lifecycle calls such as start, resume,
 * pause, stop, destroy and release; binding, registering and unbinding a view with a map of named
 * views; forwarding clicks, asset clicks and touches; and saving, restoring and applying state
 * through Bundles.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface ViewHost 
{
    void start();

    void stop();

    void setContainerView(View view);

    void destroy();

    Context getContext();

    void setListener(HostListener listener);

    void handleClick(View view, Map<String, WeakReference<View>> views, Bundle extras, View clickedView);

    /**
     * Views arrive as WeakReferences keyed by name, so holding the map does not keep those views
     * reachable.
     */
    void bindViews(View view, Map<String, WeakReference<View>> views);

    void cancel();

    boolean acceptsBundle(Bundle bundle);

    void attachView(View view);

    void submitBundle(Bundle bundle);

    boolean isReady();

    void unbindViews(View view, Map<String, WeakReference<View>> views);

    void pause();

    View getContainerView();

    void detachView(View view);

    void applyBundle(Bundle bundle);

    void handleAssetClick(View view, String assetName, Bundle extras, Map<String, WeakReference<View>> views, View clickedView);

    boolean isActive();

    void onTouch(MotionEvent motionEvent);

    View createClickView(View.OnClickListener listener, boolean enabled);

    void resume();

    void setViewCallback(View view, ViewCallback callback);

    void registerViews(View view, Map<String, WeakReference<View>> views);
    View getRootView();
    void onSaveInstance(Bundle bundle);
    boolean restoreState(Bundle bundle);
    void saveState(Bundle bundle);
    void release();
}
