/*
 * Caches one framework wrapper per support menu item and per support submenu, so wrapping the same
 * object twice returns the same wrapper. Both maps are created lazily on first use. removeGroup
 * and removeItem drop cached item wrappers by id, and clearCache empties both maps.
 */
package unnamed;

import androidx.core.internal.view.SupportSubMenu;
import androidx.core.internal.view.SupportMenuItem;
import androidx.collection.ArrayMap;
import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.Iterator;
import java.util.Map;

public abstract class MenuWrapper<T> extends WrapperBase<T> {
    public final Context context;
    /**
     * Keyed by the original support item, with the wrapper handed to callers as the value.
     */
    public Map<SupportMenuItem, MenuItem> menuItems;
    public Map<SupportSubMenu, SubMenu> subMenus;

    public MenuWrapper(Context applicationContext, T containerContext) {
        super(containerContext);
        this.context = applicationContext;
    }

    /**
     * Items that are not SupportMenuItem are returned unchanged and never cached.
     */
    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if(menuItem instanceof SupportMenuItem) {
            SupportMenuItem compatItem = (SupportMenuItem) menuItem;
            if(menuItems == null) {
                menuItems = new ArrayMap<>();
            }

            // Looking up before creating keeps wrapper identity stable across calls.
            MenuItem wrapped = menuItems.get(menuItem);
            if(wrapped == null) {
                wrapped = MenuWrapperFactory.createMenuItem(context, compatItem);
                menuItems.put(compatItem, wrapped);
            }
            menuItem = wrapped;
        }
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if(subMenu instanceof SupportSubMenu) {
            SupportSubMenu state = (SupportSubMenu) subMenu;
            if(subMenus == null) {
                subMenus = new ArrayMap<>();
            }

            SubMenu wrapped = subMenus.get(state);
            if(wrapped == null) {
                wrapped = MenuWrapperFactory.createSubMenu(context, state);
                subMenus.put(state, wrapped);
            }

            subMenu = wrapped;
        }

        return subMenu;
    }

    public final void clearCache() {
        if(menuItems != null) {
            menuItems.clear();
        }

        if(subMenus != null) {
            subMenus.clear();
        }
    }

    /**
     * Removes every cached item in the group, using the iterator so that removal during the loop
     * is permitted.
     */
    public final void removeGroup(int groupId) {
        if(menuItems == null) {
            return;
        }

        Iterator<SupportMenuItem> iterator = menuItems.keySet().iterator();
        while(iterator.hasNext()) {
            if(groupId == ((MenuItem) iterator.next()).getGroupId()) {
                iterator.remove();
            }
        }
    }

    /**
     * Stops after the first cached item with a matching id, so any later duplicates stay cached.
     */
    public final void removeItem(int itemId) {
        if(menuItems == null) {
            return;
        }

        Iterator<SupportMenuItem> iterator = menuItems.keySet().iterator();

        while(true) {
            if(!iterator.hasNext()) {
                break;
            }
            else if(itemId == ((MenuItem) iterator.next()).getItemId()) {
                iterator.remove();
                break;
            }
        }
    }
}
