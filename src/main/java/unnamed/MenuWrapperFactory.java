package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * Static factories that wrap state objects in the platform Menu, MenuItem and SubMenu interfaces.
 */
public final class MenuWrapperFactory
{
    public static Menu createMenu(final Context context, final MenuState menuState) {
        return new MenuImpl(context, menuState);
    }

    public static MenuItem createMenuItem(final Context context, final MenuItemState menuItemState) {
        // API 16 and later get the Api16 variant. Older releases fall back to the base
        // implementation.
        if (Build.VERSION.SDK_INT >= 16) {
            return new MenuItemImplApi16(context, menuItemState);
        }
        return new MenuItemImpl(context, menuItemState);
    }

    public static SubMenu createSubMenu(final Context context, final SubMenuState subMenuState) {
        return new SubMenuWrapper(context, subMenuState);
    }
}
