/*
 * Defines the abstract contract that an activity or dialog forwards its calls to: lifecycle,
 * theming, title, content views, menus, window features and the action bar. Callers get an
 * instance from one of the two create factories, which both return an ActivityDelegateImpl. The
 * host then routes its own callbacks, from onCreate through onDestroy, to that instance. One
 * static night-mode value is shared by every delegate in the process.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatCallback;
import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;

public abstract class ActivityDelegate
{
    /**
     * Process-wide value shared by all delegates; it holds -1 from the static initializer until
     * something assigns it, and getLocalNightMode returns it unchanged.
     */
    public static int localNightMode;
    
    public abstract boolean applyDayNight();
    
    public abstract void onConfigurationChanged(final Configuration newConfig);
    
    public abstract void onDestroy();
    
    public abstract void onPostCreate(final Bundle savedInstanceState);
    
    public abstract void onPostResume();
    
    public abstract void onSaveInstanceState(final Bundle outState);
    
    public abstract void onStart();
    
    public abstract void onStop();
    
    public abstract void setTitle(final CharSequence title);
    
    public abstract void setTheme(final int resId);
    
    public abstract void invalidate();
    
    public abstract void onCreate(final Bundle savedInstanceState);
    
    /**
     * For an activity, the activity itself serves as the context and its window is the one the
     * delegate works on.
     */
    public static ActivityDelegate create(final Activity activity, final AppCompatCallback activityCallback) {
        return new ActivityDelegateImpl(activity, activity.getWindow(), activityCallback);
    }
    
    /**
     * For a dialog, the context comes from dialog.getContext() while the window is the dialog's
     * own, so one implementation serves both kinds of host.
     */
    public static ActivityDelegate create(final Dialog dialog, final AppCompatCallback activityCallback) {
        return new ActivityDelegateImpl(dialog.getContext(), dialog.getWindow(), activityCallback);
    }
    
    public static int getLocalNightMode() {
        return ActivityDelegate.localNightMode;
    }
    
    public abstract MenuInflater getMenuInflater();
    
    public abstract ActionBarDrawerToggle.Delegate getDrawerToggleDelegate();
    
    public abstract boolean requestWindowFeature(final int featureId);
    
    /**
     * The result type is inferred at each call site, so asking for the wrong view type only fails
     * where the result is used.
     */
    public abstract <T extends View> T findViewById(final int id);
    
    public abstract void setContentViewView(final View view);
    
    public abstract void setContentViewWithParams(final View view, final ViewGroup.LayoutParams params);
    
    public abstract void addContentView(final View view, final ViewGroup.LayoutParams params);
    
    public abstract ActionBar getSupportActionBar();
    
    public abstract ActionMode startSupportActionMode(final ActionMode.Callback callback);
    
    public abstract void invalidateOptionsMenu();
    
    static {
        ActivityDelegate.localNightMode = -1;
    }
}
