/*
 * Wraps a Context so its resources come from a replacement Resources object, keeping at most one
 * live wrapper per base context. wrap asks needsWrapping whether a context qualifies, then under a
 * static lock prunes cleared weak references and reuses a wrapper whose base is the same object
 * before creating a new one. When VectorEnabledTintResources is in use the wrapper owns a Theme
 * copied from the base; otherwise theme calls fall through to the base context.
 */
package unnamed;

import androidx.appcompat.widget.VectorEnabledTintResources;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ThemedContextWrapper extends ContextWrapper {
    public static final Object lock = new Object();
    /**
     * Shared wrapper cache, created lazily inside wrap and touched only while holding lock; the
     * references are weak so wrappers no longer in use can be collected.
     */
    public static ArrayList<WeakReference<ThemedContextWrapper>> instances;
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemedContextWrapper(Context base) {
        super(base);
        if (VectorEnabledTintResources.shouldBeUsed()) {
            this.resources = new VectorEnabledTintResources(this, base.getResources());
            // A theme from the new Resources, seeded with the base theme's attributes, so styled
            // lookups resolve against the replacement resources.
            this.theme = this.resources.newTheme();
            this.theme.setTo(base.getTheme());
        } else {
            this.resources = new DrawableCachingResources(this, base.getResources());
            this.theme = null;
        }
    }

    public static boolean needsWrapping(Context context) {
        // Already-wrapped contexts, and those whose resources already are one of the two
        // replacement types, are left alone; otherwise it wraps below API level 21, and on 21 or
        // later only when VectorEnabledTintResources.shouldBeUsed() agrees.
        return !(context instanceof ThemedContextWrapper)
                && !(context.getResources() instanceof DrawableCachingResources)
                && !(context.getResources() instanceof VectorEnabledTintResources)
                && (Build.VERSION.SDK_INT < 21 || VectorEnabledTintResources.shouldBeUsed());
    }

    public static Context wrap(Context base) {
        if (!needsWrapping(base)) {
            return base;
        }
        ThemedContextWrapper wrapper;
        synchronized (lock) {
            int i;
            ThemedContextWrapper existingWrapper;
            if (instances == null) {
                instances = new ArrayList<WeakReference<ThemedContextWrapper>>();
            } else {
                // Walks backwards so removing an entry does not shift the indexes still to be
                // visited.
                for (i = instances.size() - 1; i >= 0; --i) {
                    WeakReference<ThemedContextWrapper> ref = instances.get(i);
                    if (ref == null || ref.get() == null) {
                        instances.remove(i);
                    }
                }
                for (i = instances.size() - 1; i >= 0; --i) {
                    WeakReference<ThemedContextWrapper> ref = instances.get(i);
                    existingWrapper = ref != null ? ref.get() : null;
                    // Matches the base context by identity, not by equals.
                    if (existingWrapper != null && existingWrapper.getBaseContext() == base) {
                        return existingWrapper;
                    }
                }
            }
            existingWrapper = new ThemedContextWrapper(base);
            instances.add(new WeakReference(existingWrapper));
            wrapper = existingWrapper;
        }
        return wrapper;
    }

    @Override
    public AssetManager getAssets() {
        return this.resources.getAssets();
    }

    @Override
    public Resources getResources() {
        return this.resources;
    }

    @Override
    public Resources.Theme getTheme() {
        return this.theme == null ? super.getTheme() : this.theme;
    }

    @Override
    public void setTheme(int resid) {
        if (this.theme == null) {
            super.setTheme(resid);
        } else {
            // applyStyle with force set to true lets the style override attributes already copied
            // from the base theme.
            this.theme.applyStyle(resid, true);
        }
    }
}
