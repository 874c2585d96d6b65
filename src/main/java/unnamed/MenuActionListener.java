/*
 * Callback interface for short and long presses on a menu item, each receiving the owning
 * MenuBuilder and the pressed item.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import android.view.MenuItem;

public interface MenuActionListener {

    public void onMenuItemPressed(MenuBuilder mode, MenuItem menuItem);
    public void onMenuItemLongPressed(MenuBuilder mode, MenuItem item);
}
