/*
 * Sends the hardware back key to an overridable hook: each resume installs a key listener on the
 * fragment's view that calls onBackKeyPressed, which returns false unless a subclass overrides it.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import de.solravik.floq.ui.R;

public abstract class BackKeyFragment extends BaseFragmentWithMenu<SpeedTestFragment> {
	static {
		final int color = ColorRes.defaultColor;
		StringResources.getColor(R.color.ncqa_col_tst_active);
	}

	public boolean onBackKeyPressed() {
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		getView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					// Only the key release reaches the hook, so a single back press calls it once
					// rather than on both down and up.
					return event.getAction() == KeyEvent.ACTION_UP && onBackKeyPressed();
				}
				return false;
			}
		});
	}
}
