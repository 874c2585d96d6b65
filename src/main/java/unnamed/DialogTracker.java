package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/** Menu helpers. */
public final class DialogTracker {
    public static MenuItem addItem(Menu menu, int titleRes, Drawable icon) {
        MenuItem item = menu.add(titleRes);
        item.setIcon(icon);
        return item;
    }

    public static MenuItem addItem(Menu menu, int titleRes) {
        return menu.add(titleRes);
    }

    public static SubMenu addSubMenu(Menu menu, int titleRes, Drawable icon) {
        SubMenu sub = menu.addSubMenu(titleRes);
        sub.getItem().setIcon(icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return sub;
    }

    public static MenuItem addMenuItem(Menu menu, int titleRes, Drawable icon) {
        return addItem(menu, titleRes, icon);
    }

    public static MenuItem addMenuItem(Menu menu, int titleRes) {
        return addItem(menu, titleRes);
    }

    public static MenuItem addSubMenuItem(SubMenu menu, int titleRes) {
        return addItem(menu, titleRes);
    }

    /** True when this very item is one of the menu's items. */
    public static boolean containsItem(Menu menu, MenuItem item) {
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                return true;
            }
        }
        return false;
    }

    /** Enables or disables the item and shows it at the matching icon alpha. */
    public static void setItemEnabled(MenuItem item, int enabledAlpha, int disabledAlpha, boolean enabled) {
        if (item == null) return;
        item.setEnabled(enabled);
        if (item.getIcon() != null) item.getIcon().mutate().setAlpha(enabled ? enabledAlpha : disabledAlpha);
    }

    public static void setSubMenuEnabled(SubMenu menu, int enabledAlpha, int disabledAlpha, boolean enabled) {
        if (menu != null) setItemEnabled(menu.getItem(), enabledAlpha, disabledAlpha, enabled);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
