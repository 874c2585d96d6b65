/*
 * Holds five inset rectangles and a round-screen flag. The constructor also receives a version,
 * bar-hidden flags, forced-hidden types, cutout flags and a corner radius, but stores none of
 * them. The Rect objects are kept by reference, so later changes to them show through these
 * fields.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowInsetsState {

    public final Rect stableInsets;

    public final Rect overscanInsets;

    public final Rect visibleInsets;

    public final Rect contentInsets;

    public final Rect decorInsets;

    public final boolean roundScreen;

    public WindowInsetsState(long versionName,
            boolean statusBarHiddenInSettings,
            boolean navigationBarHiddenInSettings,
            int forceHiddenTypes,
            Rect stableInsets,
            Rect overscanInsets,
            Rect visibleInsets,
            boolean layoutInCutout, Rect contentInsets, boolean displayHasDisplayCutout, Rect decorInsets, float roundedCornerRadiusTop, boolean roundScreen) {
        this.stableInsets = stableInsets;
        this.overscanInsets = overscanInsets;
        this.visibleInsets = visibleInsets;
        this.contentInsets = contentInsets;
        this.decorInsets = decorInsets;
        this.roundScreen = roundScreen;
    }
}
