package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Resource look-ups through the application context. */
public final class StringResources {
    public static String getString(int id) {
        return AppContext.getContext().getString(id);
    }

    public static String getText(int id) {
        return AppContext.getContext().getText(id).toString();
    }

    public static String getFormatted(int id, Object... args) {
        return AppContext.getContext().getString(id, args);
    }

    public static int getColor(int id) {
        return AppContext.getContext().getColor(id);
    }

    /** null for id 0 (no icon). */
    public static Drawable getDrawable(int id) {
        return id == 0 ? null : ContextCompat.getDrawable(AppContext.getContext(), id);
    }

    public static String getString(int id, Object... args) {
        return getFormatted(id, args);
    }

    public static String getFormattedString(int id, Object... args) {
        return getFormatted(id, args);
    }

    public static CharSequence get(int id) {
        return AppContext.getContext().getText(id);
    }

    /** The drawable drawn into a bitmap of its own size (at least one pixel). */
    public static Bitmap getBitmap(int id) {
        Drawable d = getDrawable(id);
        Bitmap b = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, b.getWidth(), b.getHeight());
        d.draw(new Canvas(b));
        return b;
    }

    public static Bitmap loadBitmap(int id) {
        return getBitmap(id);
    }
}
