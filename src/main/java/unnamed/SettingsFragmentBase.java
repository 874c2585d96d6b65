/*
 * An activity that shows the groups returned by getGroups in a PreferenceHelper fragment, one
 * titled category per non-null group, and rebuilds that screen from scratch on every refresh.
 * onCreate installs the fragment in a framed container, and onResume and applyAll trigger
 * rebuilds. While shown, items hold this activity as their Refreshable; onPause clears that link.
 * An optional menu item resets every item and reapplies every group.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import fix.std.R;

public abstract class SettingsFragmentBase extends BasePreferenceActivity implements Refreshable {
  public final PreferenceHelper PreferenceManager = new PreferenceHelper();
  public MenuCallback menuCallback;

  public SettingsFragmentBase() {
    super(HomeButtonMode.useHomeButton);
  }

  /**
   * Adds an item with the system revert icon, shown in the action bar when there is room. Tapping
   * it runs applyAll, whose true result marks the click as handled.
   */
  @TargetApi(11)
  public final void addApplyItem(Menu menu) {
    final MenuItem item = DialogTracker.addItem(menu, R.string.FXA_CONFIG_TOPBAR_DEFAULT_TTP,
        StringResources.getDrawable(android.R.drawable.ic_menu_revert));
    item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem menuItem) {
        return applyAll();
      }
    });
    MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM);
  }

  public abstract PreferenceHost[] getGroups();

  public boolean focusHandled;

  public final void addItems(PreferenceCategory group, PreferenceHost w) {
    final GrowableArray<BasePreference> items = w.getItems();
    for(int i = 0; i < items.size(); ++i) {
      final BasePreference x = items.get(i);
      // Every item gets this activity as Refreshable, invisible ones included, but only visible
      // items are inflated and added.
      x.setRefreshable(this);
      if(x.isVisible())
        group.addPreference(x.inflate(this));
    }
  }

  public final void installMenuCallback(){
    // Only the first call creates and registers a callback.
    if (menuCallback != null) return;
    menuCallback = new MenuCallback() {
      @Override
      public void populateMenu(Menu menu) {
        SettingsFragmentBase.this.addApplyItem(menu);
      }
    };
    addMenuCallback(menuCallback);
  }

  public final PreferenceHelper getPreferenceManager()
  {
    return PreferenceManager;
  }

  public final void rebuildScreen(){
    PreferenceScreen screen = PreferenceManager.getPreferenceScreen();
    if(screen == null) {
      screen = PreferenceManager.getPreferenceManager().createPreferenceScreen(this);
      PreferenceManager.setPreferenceScreen(screen);
    }
    // Clearing first keeps repeated refreshes from stacking duplicate categories.
    screen.removeAll();
    final PreferenceHost[] config = getGroups();
    // A null group array leaves the screen empty.
    if(config == null)
      return;
    for(PreferenceHost w:config){
      if(w == null)
        continue;
      final PreferenceCategory group = new PreferenceCategory(this);
      group.setTitle(w.getTranslName());
      screen.addPreference(group);
      addItems(group, w);
    }
  }

  @Override
  public void refresh(){
    rebuildScreen();
  }

  @Override public void onCreate(Bundle state){
    super.onCreate(state);
    setTitle(R.string.FXA_APPLBASE_CONFIG_TIT);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    setupContainer();
  }

  @Override public void onPause() {
    super.onPause();
    // Unlike rebuildScreen, this loop and applyAll expect getGroups to return a non-null array.
    final PreferenceHost[] config = getGroups();
    for(PreferenceHost w:config) {
      if(w == null)
        continue;
      final GrowableArray<BasePreference> items = w.getItems();
      for(int i = 0 ; i < items.size(); ++i)
        items.get(i).setRefreshable(null);
    }
  }

  @SuppressLint("NewApi")
  public final void setupContainer(){
    final FrameLayout v = new FrameLayout(this);
    // This id must match the container id passed to replace below.
    v.setId(1);
    setContentView(v);
    if(Build.VERSION.SDK_INT >= 19)
      v.setFitsSystemWindows(true);
    final FragmentTransaction t = getSupportFragmentManager().beginTransaction();
    t.replace(1, PreferenceManager);
    // commit schedules the transaction rather than applying it immediately.
    t.commit();
  }

  public final boolean applyAll(){
    final PreferenceHost[] config = getGroups();
    for (PreferenceHost w : config) {
      if(w == null)
        continue;
      // Every item in a group is reset before that group's nfApply runs, and the screen is rebuilt
      // after all groups.
      for(BasePreference x : w.getItems())
        x.onReset();
      w.nfApply();
    }

    refresh();
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Rebuilding on resume shows changes made while paused and makes this activity the items'
    // Refreshable again.
    refresh();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus){
    super.onWindowFocusChanged(hasFocus);
    // After the first focus change, later calls return right after the superclass call.
    if(focusHandled) return;
    focusHandled = true;
  }
}
