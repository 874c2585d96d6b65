// Stand-in for appcompat's MenuWrapperICS as this copy calls it (mDelegate, wrapItem): a Menu over a SupportMenu.
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.core.internal.view.SupportMenu;

public class MenuImpl extends MenuWrapper<SupportMenu> implements Menu {
    public MenuImpl(Context context, SupportMenu delegate) {
        super(context, delegate);
    }

    public MenuItem wrapItem(MenuItem item) { return wrapMenuItem(item); }

    @Override public MenuItem add(CharSequence title) { return wrapMenuItem(mDelegate.add(title)); }
    @Override public MenuItem add(int titleRes) { return wrapMenuItem(mDelegate.add(titleRes)); }
    @Override public MenuItem add(int groupId, int itemId, int order, CharSequence title) { return wrapMenuItem(mDelegate.add(groupId, itemId, order, title)); }
    @Override public MenuItem add(int groupId, int itemId, int order, int titleRes) { return wrapMenuItem(mDelegate.add(groupId, itemId, order, titleRes)); }
    @Override public SubMenu addSubMenu(CharSequence title) { return wrapSubMenu(mDelegate.addSubMenu(title)); }
    @Override public SubMenu addSubMenu(int titleRes) { return wrapSubMenu(mDelegate.addSubMenu(titleRes)); }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) { return wrapSubMenu(mDelegate.addSubMenu(groupId, itemId, order, title)); }
    @Override public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) { return wrapSubMenu(mDelegate.addSubMenu(groupId, itemId, order, titleRes)); }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        MenuItem[] items = outSpecificItems != null ? new MenuItem[outSpecificItems.length] : null;
        int result = mDelegate.addIntentOptions(groupId, itemId, order, caller, specifics, intent, flags, items);
        if (items != null) {
            for (int i = 0; i < items.length; i++) outSpecificItems[i] = wrapMenuItem(items[i]);
        }
        return result;
    }

    @Override public void clear() { clearCache(); mDelegate.clear(); }
    @Override public void setGroupCheckable(int group, boolean checkable, boolean exclusive) { mDelegate.setGroupCheckable(group, checkable, exclusive); }
    @Override public void setGroupVisible(int group, boolean visible) { mDelegate.setGroupVisible(group, visible); }
    @Override public void setGroupEnabled(int group, boolean enabled) { mDelegate.setGroupEnabled(group, enabled); }
    @Override public boolean hasVisibleItems() { return mDelegate.hasVisibleItems(); }
    @Override public MenuItem findItem(int id) { return wrapMenuItem(mDelegate.findItem(id)); }
    @Override public int size() { return mDelegate.size(); }
    @Override public MenuItem getItem(int index) { return wrapMenuItem(mDelegate.getItem(index)); }
    @Override public void close() { mDelegate.close(); }
    @Override public boolean performShortcut(int keyCode, KeyEvent event, int flags) { return mDelegate.performShortcut(keyCode, event, flags); }
    @Override public boolean isShortcutKey(int keyCode, KeyEvent event) { return mDelegate.isShortcutKey(keyCode, event); }
    @Override public boolean performIdentifierAction(int id, int flags) { return mDelegate.performIdentifierAction(id, flags); }
    @Override public void setQwertyMode(boolean isQwerty) { mDelegate.setQwertyMode(isQwerty); }
}
