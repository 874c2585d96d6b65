/*
 * Wraps a Resources object so that each non-null drawable it loads is also recorded in
 * DrawableCache under the owning context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

public class DrawableCachingResources extends ResourcesBase {

    /**
     * A weak reference, so this wrapper doesn't keep the context alive; once the context is
     * collected, drawables are still returned but no longer cached.
     */
    public final WeakReference<Context> contextRef;

    public DrawableCachingResources(Context base, Resources delegate) {
        super(delegate);
        this.contextRef = new WeakReference<Context>(base);
    }

    @Override
    public Drawable getDrawable(int id) {
        Drawable drawable = super.getDrawable(id);
        Context context = contextRef.get();
        if (drawable != null && context != null) {
            DrawableCache.init();
            DrawableCache.put(context, id, drawable);
        }
        return drawable;
    }
}
