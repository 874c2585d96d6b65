// Stand-in for appcompat's ResourceManagerInternal drawable cache, whose 3-argument load is package-private here.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import java.util.WeakHashMap;

public final class DrawableCache {
    public static DrawableCache instance;
    public final WeakHashMap<Context, SparseArray<Drawable.ConstantState>> cache = new WeakHashMap<>();

    public static synchronized void init() {
        if (instance == null) instance = new DrawableCache();
    }

    public static DrawableCache instance() {
        init();
        return instance;
    }

    public static synchronized void put(Context context, int id, Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        if (state == null) return;
        SparseArray<Drawable.ConstantState> states = instance().cache.get(context);
        if (states == null) instance.cache.put(context, states = new SparseArray<>());
        states.put(id, state);
    }

    /** The cached drawable for id, else the one loaded from resources; null if failIfNotKnown and it can't be loaded. */
    public synchronized Drawable loadDrawable(Context context, int id, boolean failIfNotKnown) {
        SparseArray<Drawable.ConstantState> states = cache.get(context);
        Drawable.ConstantState state = states == null ? null : states.get(id);
        if (state != null) return state.newDrawable(context.getResources());
        try {
            return ContextCompat.getDrawable(context, id);
        } catch (RuntimeException e) {
            if (failIfNotKnown) return null;
            throw e;
        }
    }
}
