/*
 * Hosts one child page at a time inside a FrameLayout it builds itself and gives the id 1, and
 * keeps the options-menu visibility of itself and that child in step with whether it is active.
 * onCreateView creates the container and then calls initContent, which subclasses use to add the
 * first page. showTab swaps pages through the child fragment manager and hides the menu at once. A
 * refresh scheduled 100 ms later shows the menu again if isActive is true. onResume sets isActive
 * and canLeave clears it, so a refresh that lands after leaving keeps both menus hidden.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import fix.std.appl.FXAapplication;

public abstract class BaseTabFragment<T extends BaseTabFragment<?>> extends BaseActivity {

	public FrameLayout container;
	public boolean isActive;
	public boolean needsRefresh;

	public static void performRefresh(BaseTabFragment fragment) {
		fragment.refreshTabs();
	}

	@Override
	public boolean canLeave() {
		// Leaving is always allowed, but the page is marked inactive first so any refresh still
		// pending hides the menus rather than showing them.
		isActive = false;
		return true;
	}

	public final void addTab(final BaseFragmentWithMenu<T> fragment) {
		showTab(fragment, false);
	}

	public final void showTab(final BaseFragmentWithMenu<T> fragment, boolean addToBackStack) {
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		// Id 1 is the id setContainer gives the container, so a page can only be placed after
		// onCreateView has run.
		ft.replace(1, fragment);
		if (addToBackStack) {
			ft.addToBackStack(null);
		}
		ft.commit();
		// The menu stays hidden until the delayed refresh below applies isActive to this fragment
		// and to the new page.
		setMenuVisibility(false);
		postDelayed(100, new Runnable() {
			@Override
			public void run() {
				BaseTabFragment.performRefresh(BaseTabFragment.this);
			}
		});
		// Running the commit now lets getCurrentTab return the new page right after this call
		// instead of the old one.
		getChildFragmentManager().executePendingTransactions();
	}

	public final void setContainer(FrameLayout layout) {
		container = layout;
		// This id must match the one used by showTab and getCurrentTab.
		container.setId(1);
	}

	public abstract void initContent(Bundle savedState);

	public final void refreshTabs() {
		setMenuVisibility(isActive);
		// The page may have left the screen, or have no tab, by the time the delayed refresh runs.
		final BaseFragmentWithMenu<T> tab = isAdded() ? getCurrentTab() : null;
		if (tab != null) {
			tab.setMenuVisibility(isActive);
		}
	}

	public final BaseFragmentWithMenu<T> getCurrentTab() {
		Fragment fragment = getChildFragmentManager().findFragmentById(1);
		if (fragment == null) {
			return null;
		}
		// The cast is unchecked, so any child that is not a BaseFragmentWithMenu in container 1
		// only fails later, where its methods are called.
		return (BaseFragmentWithMenu<T>) fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		needsRefresh = true;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		// Before onCreateView the container is null and there is no page yet, so no menu is built.
		if (container == null) {
			return;
		}
		super.onCreateOptionsMenu(menu, menuInflater);
		BaseFragmentWithMenu<T> currentTab = getCurrentTab();
		if (currentTab != null && currentTab.isVisible()) {
			// The menu is passed to the page's prepare step only while that page is on screen.
			currentTab.onPrepareOptionsMenu(menu);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (FXAapplication.isDebug()) {
			Logger2.debug(getLogTag(), CommonUtils.getCallerMethodName(1));
		}
		FrameLayout newContainer = new FrameLayout(getContext());
		// The container must exist and have id 1 before initContent runs, because the first page
		// is placed into it.
		setContainer(newContainer);
		initContent(savedInstanceState);
		return newContainer;
	}

	@Override
	public void onResume() {
		super.onResume();
		isActive = true;
		// The flag is set in onActivityCreated and cleared on the first resume after it.
		if (needsRefresh) {
			needsRefresh = false;
		}
	}
}
