package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The entries of the home screen's drawer, in the order they were added. */
public final class DrawerMenu {
    public interface Listener {
        void onSelected();
    }

    public static final class Item {
        public final int textId;
        public final int summaryId;
        public final int iconId;
        public final Listener listener;
        public boolean checked;

        public Item(int textId, int summaryId, int iconId, Listener listener) {
            this.textId = textId;
            this.summaryId = summaryId;
            this.iconId = iconId;
            this.listener = listener;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public final List<Item> items = new ArrayList<>();

    public Item addItem(int textId, int summaryId, int iconId, Listener listener) {
        Item item = new Item(textId, summaryId, iconId, listener);
        items.add(item);
        return item;
    }
}
