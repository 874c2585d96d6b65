/*
 * Adds global-layout and scroll-changed listeners while a view is both shown and resumed, and
 * removes them when either of these ends. onShow and onResume set their own flag and register only
 * when the other flag is already set; onHide and onPause clear their flag and unregister.
 * registerListeners adds each non-null listener to the activity's decor-view observer and, through
 * ViewObserverHelper, to the parent view, and mActive keeps it from adding them twice.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

@Preserved
public final class ViewTreeObserverManager {

    public final View mParent;

    public Activity mActivity;
    public ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;
    public ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener;

    /**
     * Set by onShow and cleared by onHide.
     */
    public boolean mProcessed;
    /**
     * True from registration until unregisterListeners runs with an activity present.
     */
    public boolean mActive;
    /**
     * Set by onResume and cleared by onPause; registration needs both this and mProcessed to be
     * true.
     */
    public boolean mPaused;

    public ViewTreeObserverManager(Activity activity, View parent,
            ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener,
            ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        mActivity = activity;
        mParent = parent;
        mOnGlobalLayoutListener = onGlobalLayoutListener;
        mOnScrollChangedListener = onScrollChangedListener;
    }

    /**
     * Returns null when the activity, its window or its decor view is missing, so callers skip
     * that observer.
     */
    public static ViewTreeObserver getViewTreeObserver(Activity activity) {
        if (activity == null) {
            return null;
        }

        final Window window = activity.getWindow();
        if (window == null) {
            return null;
        }

        final View decorView = window.getDecorView();
        if (decorView == null) {
            return null;
        }

        return decorView.getViewTreeObserver();
    }

    public final void onShow() {
        mProcessed = true;
        if (mPaused) {
            registerListeners();
        }
    }

    public final void onHide() {
        mProcessed = false;
        unregisterListeners();
    }

    public final void setActivity(Activity activity) {
        mActivity = activity;
    }

    public final void onResume() {
        mPaused = true;
        if (mProcessed) {
            registerListeners();
        }
    }

    public final void onPause() {
        mPaused = false;
        unregisterListeners();
    }

    public final void registerListeners() {
        if (!mActive) {
            if (mOnGlobalLayoutListener != null) {
                if (mActivity != null) {
                    final ViewTreeObserver vto = getViewTreeObserver(mActivity);
                    if (vto != null) {
                        vto.addOnGlobalLayoutListener(mOnGlobalLayoutListener);
                    }
                }
                // The parent view gets its own attachment even when no activity or decor-view
                // observer is available.
                AdsCore.getViewObserverHelper();
                ViewObserverHelper.attachGlobalLayout(mParent, mOnGlobalLayoutListener);
            }
            if (mOnScrollChangedListener != null) {
                if (mActivity != null) {
                    final ViewTreeObserver vto = getViewTreeObserver(mActivity);
                    if (vto != null) {
                        vto.addOnScrollChangedListener(mOnScrollChangedListener);
                    }
                }
                AdsCore.getViewObserverHelper();
                ViewObserverHelper.attachScrollChanged(mParent, mOnScrollChangedListener);
            }
            mActive = true;
        }
    }

    public final void unregisterListeners() {
        // Without an activity nothing is removed and mActive stays true, so a later
        // registerListeners call adds nothing.
        if (mActivity == null) {
            return;
        }
        if (mActive) {
            if (mOnGlobalLayoutListener != null) {
                final ViewTreeObserver vto = getViewTreeObserver(mActivity);
                if (vto != null) {
                    // The global-layout listener is removed through the compat helper; the scroll
                    // listener below is removed directly from the observer.
                    AdsCore.getCompatHelper().removeGlobalLayoutListener(vto, mOnGlobalLayoutListener);
                }
            }
            if (mOnScrollChangedListener != null) {
                final ViewTreeObserver vto = getViewTreeObserver(mActivity);
                if (vto != null) {
                    vto.removeOnScrollChangedListener(mOnScrollChangedListener);
                }
            }
            mActive = false;
        }
    }
}
