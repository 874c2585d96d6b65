/*
 * Implements an action mode whose title, subtitle and custom view live in an ActionBarContextView
 * and whose menu events go to an ActionMode.Callback. The constructor builds a MenuBuilder on the
 * bar view's context and registers this object as its callback, so item selections come back
 * through onMenuItemSelected and are forwarded to onActionItemClicked. invalidate asks the
 * callback to prepare that same menu again, and finish notifies onDestroyActionMode only on its
 * first call.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.ActionMode;
import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ActionModeImpl extends ActionMode implements MenuBuilder.Callback {
    /**
     * Used only to resolve string resource ids in setTitle and setSubtitle; the menu and the
     * inflater use the bar view's context instead.
     */
    public Context context;
    public ActionBarContextView actionBarView;
    public ActionMode.Callback callback;
    public MenuBuilder menu;
    /**
     * Set by the first finish call; later calls return early, so onDestroyActionMode runs once per
     * instance.
     */
    public boolean finished;
    /**
     * Weak so this mode does not keep the custom view alive; null when no view has been set.
     */
    public WeakReference<View> customViewRef;

    public ActionModeImpl(
            Context context, ActionBarContextView actionBarView,
            ActionMode.Callback callback, boolean isFloating) {
        this.context = context;
        this.actionBarView = actionBarView;
        this.callback = callback;

        MenuBuilder descendant = new MenuBuilder(actionBarView.getContext());
        descendant.setDefaultShowAsAction(1);
        this.menu = descendant;
        // Registering this object routes onMenuItemSelected and onMenuModeChange from the menu
        // back to this class.
        descendant.setCallback(this);
    }

    // from ActionModeContext.Callback
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return callback.onActionItemClicked(this, item);
    }

    // from ActionModeContext.Callback
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        invalidate();
        // The callback prepares the menu first, so the overflow opens on the updated items.
        actionBarView.showOverflowMenu();
    }

    @Override
    public void finish() {
        if (finished) {
            return;
        }
        finished = true;
        actionBarView.sendAccessibilityEvent(32);
        callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        return (customViewRef != null) ? customViewRef.get() : null;
    }

    @Override
    public Menu getMenu() {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater on every call, bound to the bar view's context like the menu itself.
        return new SupportMenuInflater(actionBarView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return actionBarView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return actionBarView.getTitle();
    }

    @Override
    public void invalidate() {
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean isTitleOptional() {
        return actionBarView.isTitleOptional();
    }

    @Override
    public void setCustomView(View customView) {
        actionBarView.setCustomView(customView);
        // The bar view holds the strong reference; only a weak one is kept here, and passing null
        // clears it so getCustomView returns null.
        customViewRef = customView != null ? new WeakReference<View>(customView) : null;
    }

    @Override
    public void setSubtitle(int resId) {
        // Resolves the id with the stored context, then goes through the CharSequence overload.
        setSubtitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        actionBarView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId) {
        setTitle(context.getString(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        actionBarView.setTitle(title);
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional) {
        // The super call keeps the base class's hint; the bar view gets the same value, and
        // isTitleOptional reads it back from the bar view.
        super.setTitleOptionalHint(titleOptional);
        actionBarView.setTitleOptional(titleOptional);
    }
}
