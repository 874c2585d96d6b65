package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Resource look-ups through the application context. */
public final class StringResources {
    public static String getString(int id) {
        return AppContext.getContext().getString(id);
    }

    public static String getFormatted(int id, Object... args) {
        return AppContext.getContext().getString(id, args);
    }

    public static int getColor(int id) {
        return AppContext.getContext().getColor(id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(AppContext.getContext(), id);
    }
}
