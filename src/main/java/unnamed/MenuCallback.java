package unnamed;

import android.view.Menu;

/** Adds items to an activity's options menu (see BasePreferenceActivity.addMenuCallback). */
public interface MenuCallback {
    void populateMenu(Menu menu);
}
