package unnamed;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;

/** Menu helpers. */
public final class DialogTracker {
    public static MenuItem addItem(Menu menu, int titleRes, Drawable icon) {
        MenuItem item = menu.add(titleRes);
        item.setIcon(icon);
        return item;
    }
}
