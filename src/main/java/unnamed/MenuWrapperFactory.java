/*
 * Adapts support-library menu objects to the platform Menu, MenuItem and SubMenu types. Each call
 * builds a new wrapper around the given context and state object.
 */
package unnamed;

import androidx.core.internal.view.SupportSubMenu;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportMenu;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import android.content.Context;
import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

public final class MenuWrapperFactory
{
    public static Menu createMenu(final Context context, final SupportMenu menuState) {
        return new MenuImpl(context, menuState);
    }

    public static MenuItem createMenuItem(final Context context, final SupportMenuItem menuItemState) {
        // Either SDK branch returns a MenuItemWrapperICS bound to the given context and item.
        if (Build.VERSION.SDK_INT >= 16) {
            return new MenuItemWrapperICS(context, menuItemState);
        }
        return new MenuItemWrapperICS(context, menuItemState);
    }

    public static SubMenu createSubMenu(final Context context, final SupportSubMenu subMenuState) {
        return new SubMenuWrapper(context, subMenuState);
    }
}
