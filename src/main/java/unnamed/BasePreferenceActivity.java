package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import fix.std.appl.FXAapplication;

/**
 * Base of the app's activities: tells FXAapplication which activity is current, shows the home
 * button when asked and lets MenuCallbacks fill the options menu.
 */
public abstract class BasePreferenceActivity extends AppCompatActivity {
    public enum HomeButtonMode {
        useHomeButton, backButtonFinishPress2, menuWorkAround
    }

    public final HomeButtonMode[] modes;
    public final List<MenuCallback> menuCallbacks = new ArrayList<>();

    public BasePreferenceActivity(HomeButtonMode... modes) {
        this.modes = modes;
    }

    public HomeButtonMode[] getModes() {
        return modes;
    }

    public String getActivityName() {
        return getClass().getSimpleName();
    }

    public void addMenuCallback(MenuCallback callback) {
        menuCallbacks.add(callback);
        invalidateOptionsMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FXAapplication.attachActivity(this, getActivityName(), FXAapplication.AppState.created);
        ActionBar bar = getSupportActionBar();
        if (bar != null && Arrays.asList(modes).contains(HomeButtonMode.useHomeButton))
            bar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        FXAapplication.attachActivity(this, getActivityName(), FXAapplication.AppState.running);
    }

    @Override
    public void onPause() {
        super.onPause();
        FXAapplication.attachActivity(this, getActivityName(), FXAapplication.AppState.paused);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (MenuCallback callback : menuCallbacks)
            callback.populateMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
