package unnamed;

import android.view.MenuItem;

/**
 * Receives menu item presses from an action mode. Short and long presses arrive separately.
 */
public interface MenuActionListener {

    public void onMenuItemPressed(ActionModeContext mode, MenuItem menuItem);
    public void onMenuItemLongPressed(ActionModeContext mode, MenuItem item);
}
