/*
 * Forwards scroll changes to ViewOwner.applyScroll with a weak view reference, so registering this
 * listener does not by itself keep the view reachable.
 */
package unnamed;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class WeakScrollListener implements ViewTreeObserver.OnScrollChangedListener {

	public final ViewOwner owner;
	public final WeakReference viewRef;

	public WeakScrollListener(ViewOwner owner, WeakReference viewRef) {
		this.owner = owner;
		this.viewRef = viewRef;
	}

	@Override
	public final void onScrollChanged() {
		ViewOwner.applyScroll(this.owner, this.viewRef, true);
	}
}
