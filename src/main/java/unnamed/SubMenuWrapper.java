/*
 * Adapts a SupportSubMenu to the platform SubMenu interface on top of MenuImpl, which holds the
 * delegate. Header and icon calls go straight to the delegate, and the header item is passed
 * through the inherited wrapItem before it reaches the caller.
 */
package unnamed;

import androidx.core.internal.view.SupportSubMenu;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * SubMenu view over a SupportSubMenu delegate. Each setter returns this wrapper, not the delegate,
 * so chained calls keep going through the wrapper.
 */
public class SubMenuWrapper extends MenuImpl implements SubMenu {
    public SubMenuWrapper(Context context, SupportSubMenu delegate) {
        super(context, delegate);
    }

    @Override
    public void clearHeader() {
        getWrappedMenu().clearHeader();
    }

    @Override
    public MenuItem getItem() {
        return this.wrapItem(this.getWrappedMenu().getItem());
    }

    public SupportSubMenu getWrappedMenu() {
        // Casts the inherited delegate back to the SupportSubMenu type that the constructor takes.
        return (SupportSubMenu) mDelegate;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        getWrappedMenu().setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        getWrappedMenu().setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        getWrappedMenu().setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        getWrappedMenu().setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        getWrappedMenu().setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        getWrappedMenu().setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        getWrappedMenu().setIcon(icon);
        return this;
    }
}
