/*
 * Adapts a MenuBuilder's items to a list while hiding the expanded item. findExpandedIndex()
 * locates that item among the non-action items, getCount() then reports one row fewer, and
 * getItem() steps over its slot. notifyDataSetChanged() recomputes the index before notifying, so
 * it must be called after the menu changes. getView() inflates rows on demand and binds each one
 * to its item.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public class MenuListAdapter extends BaseAdapter {

  public final boolean includeHiddenItems;

  public MenuBuilder menu;

  public final LayoutInflater inflater;

  /**
   * Holds the index of the expanded item in getNonActionItems(), or -1 when there is none. It is
   * recomputed whenever the data changes.
   */
  public int expandedIndex = -1;

  public final int itemLayoutId;

  public MenuListAdapter(MenuBuilder menu, LayoutInflater inflater, boolean includeHiddenItems,
      int itemLayoutId) {
    this.includeHiddenItems = includeHiddenItems;
    this.inflater = inflater;
    this.menu = menu;
    this.itemLayoutId = itemLayoutId;
    findExpandedIndex();
  }

  /**
   * Items are compared by identity; with no expanded item, or one missing from the non-action
   * list, the index falls to -1.
   */
  public void findExpandedIndex() {
    MenuItemImpl expandedItem = menu.getExpandedItem();
    if (expandedItem != null) {
      ArrayList<MenuItemImpl> items = menu.getNonActionItems();
      final int count = items.size();
      for (int i = 0; i < count; i++) {
        if (items.get(i) == expandedItem) {
          expandedIndex = i;
          return;
        }
      }
    }
    expandedIndex = -1;
  }

  public MenuBuilder getMenu() {
    return menu;
  }

  public MenuItemImpl getItem(int position) {
    ArrayList<MenuItemImpl> items = (includeHiddenItems) ? menu.getNonActionItems() : menu.getVisibleItems();
    // Rows at or after the hidden slot shift by one: with expandedIndex 2, positions 0 and 1 read
    // items 0 and 1, and position 2 reads item 3.
    return items.get((expandedIndex >= 0 && position >= expandedIndex) ? position + 1
        : position);
  }

  public boolean forceShowIcon;

  public void setForceShowIcon(boolean forceShow) {
    forceShowIcon = forceShow;
  }

  public int getCount() {
    ArrayList<MenuItemImpl> items = (includeHiddenItems) ? menu.getNonActionItems() : menu.getVisibleItems();
    if (expandedIndex < 0) {
      return items.size();
    }
    // Example: five items with one expanded give four rows.
    return items.size() - 1;
  }

  public long getItemId(int position) {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    View itemView = convertView;
    if (itemView == null) {
      itemView = inflater.inflate(itemLayoutId, parent, false);
    }
    int currentGroupId = getItem(position).getGroupId();
    // Row 0 compares with itself, so it never gets a divider; a later row gets one only where its
    // group id differs from the row above and the menu enables dividers.
    int previousGroupId = (position - 1 >= 0) ? getItem(position - 1).getGroupId() : currentGroupId;

    ListMenuItemView callback = (ListMenuItemView) itemView;
    callback.setGroupDividerEnabled(menu.isGroupDividerEnabled()
        && currentGroupId != previousGroupId);
    MenuView.ItemView itemViewCallback = (MenuView.ItemView) itemView;
    if (forceShowIcon) {
      ((ListMenuItemView) itemView).setForceShowIcon(true);
    }
    itemViewCallback.initialize(getItem(position), 0);

    return itemView;
  }

  public void notifyDataSetChanged() {
    findExpandedIndex();
    super.notifyDataSetChanged();
  }
}
