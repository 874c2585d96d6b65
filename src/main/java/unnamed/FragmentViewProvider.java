/*
 * Adapts a ViewHost as a ViewNode whose enabled state and view both depend on a host being set.
 * The field is public and not final, so either result can change if it is reassigned or cleared.
 */
package unnamed;

import android.view.View;

public final class FragmentViewProvider implements ViewNode {
    public ViewHost fragment;
    
    public FragmentViewProvider(ViewHost fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final boolean isEnabled() {
        return fragment != null;
    }
    
    @Override
    public final ViewNode getParent() {
        return this;
    }
    
    @Override
    public final View getView() {
        // Yields null rather than throwing when no host is set.
        return fragment != null ? fragment.getRootView() : null;
    }
}
