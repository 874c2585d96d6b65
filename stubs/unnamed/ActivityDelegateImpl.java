// Stand-in for appcompat's package-private AppCompatDelegateImpl, which can't be had here: hands each call to the real AppCompatDelegate.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;

public class ActivityDelegateImpl extends ActivityDelegate {
    public final AppCompatDelegate delegate;

    public ActivityDelegateImpl(Context context, Window window, AppCompatCallback callback) {
        delegate = AppCompatDelegate.create(context, window, callback);
    }

    @Override public boolean applyDayNight() { return delegate.applyDayNight(); }
    @Override public void onConfigurationChanged(Configuration newConfig) { delegate.onConfigurationChanged(newConfig); }
    @Override public void onDestroy() { delegate.onDestroy(); }
    @Override public void onPostCreate(Bundle savedInstanceState) { delegate.onPostCreate(savedInstanceState); }
    @Override public void onPostResume() { delegate.onPostResume(); }
    @Override public void onSaveInstanceState(Bundle outState) { delegate.onSaveInstanceState(outState); }
    @Override public void onStart() { delegate.onStart(); }
    @Override public void onStop() { delegate.onStop(); }
    @Override public void setTitle(CharSequence title) { delegate.setTitle(title); }
    @Override public void setTheme(int resId) { delegate.setTheme(resId); }
    @Override public void invalidate() { delegate.invalidateOptionsMenu(); }
    @Override public void onCreate(Bundle savedInstanceState) { delegate.onCreate(savedInstanceState); }
    @Override public MenuInflater getMenuInflater() { return delegate.getMenuInflater(); }
    @Override public ActionBarDrawerToggle.Delegate getDrawerToggleDelegate() { return delegate.getDrawerToggleDelegate(); }
    @Override public boolean requestWindowFeature(int featureId) { return delegate.requestWindowFeature(featureId); }
    @Override public <T extends View> T findViewById(int id) { return delegate.findViewById(id); }
    @Override public void setContentViewView(View view) { delegate.setContentView(view); }
    @Override public void setContentViewWithParams(View view, ViewGroup.LayoutParams params) { delegate.setContentView(view, params); }
    @Override public void addContentView(View view, ViewGroup.LayoutParams params) { delegate.addContentView(view, params); }
    @Override public ActionBar getSupportActionBar() { return delegate.getSupportActionBar(); }
    @Override public ActionMode startSupportActionMode(ActionMode.Callback callback) { return delegate.startSupportActionMode(callback); }
    @Override public void invalidateOptionsMenu() { delegate.invalidateOptionsMenu(); }
}
