/*
 * Hosts one ContentFragment whose class name arrives in the launch intent. startFragmentActivity
 * stores the class name under the "FXAuiActSimpleFragment" extra. onCreate builds a container with
 * id 1, creates the fragment reflectively through its no-argument constructor and puts it into the
 * container; on any failure it logs the error and finishes. Back presses go to the current
 * fragment first, through handlesBack.
 */
package fix.std.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import unnamed.BaseFragment;
import unnamed.BasePreferenceActivity;
import androidx.fragment.app.FragmentTransaction;
import unnamed.Logger2;

/**
 * Fragment container, belongs to auxiliary ui.
 */


public final class FXAuiActSimpleFragment extends BasePreferenceActivity {

	public FXAuiActSimpleFragment() {
		super(BasePreferenceActivity.HomeButtonMode.useHomeButton);
	}

	@Override
	public String getActivityName() {
		return "FXAuiActSimpleFragment";
	}

	public final void setupContainer() {
        FrameLayout layout = new FrameLayout(this);
        // Fixed id 1 is the container that both showContent and onBackPressed address.
        layout.setId(1);
        setContentView(layout);
	}

	public void showContent(final ContentFragment frg) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(1, frg);
		ft.commit();
	}

	@Override
	public void onBackPressed() {
		ContentFragment frg = (ContentFragment) getSupportFragmentManager()
				.findFragmentById(1);
		// A fragment returning true from handlesBack consumes the press; the default false lets
		// the activity handle it normally.
		if (!frg.handlesBack())
			super.onBackPressed();
	}

	static public <T extends ContentFragment> void launchFragment(BasePreferenceActivity activity, Class<T> fragClass){
		startFragmentActivity(activity, fragClass);
	}

	static public <T extends ContentFragment> void startFragmentActivity(BasePreferenceActivity activity, Class<T> fragClass){
	    Intent intent = new Intent(activity, FXAuiActSimpleFragment.class);
	    intent.putExtra("FXAuiActSimpleFragment", fragClass.getName());
	    activity.startActivityFromChild(activity, intent, 0);
	}

    // =============== =============== =============== ===============
	// life
	// =============== =============== =============== ===============

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setupContainer();

        try {
			// The named class must be a ContentFragment with a public no-argument constructor. A
			// missing extra or an unknown name makes this throw, which is caught below.
			Class<? extends ContentFragment> cls = (Class<? extends ContentFragment>) Class.forName(getIntent().getStringExtra("FXAuiActSimpleFragment"));
			ContentFragment frgmt = cls.newInstance();
			showContent(frgmt);
		} catch (Throwable t){
			Logger2.errorException("FXAuiActSimpleFragment", t);
            // Finishing here avoids leaving an empty container on screen.
            finish();
        }

    }

    // =============== =============== =============== ===============
	// fragment api
	// =============== =============== =============== ===============

	public static abstract class ContentFragment extends BaseFragment {

		@Override
		public String getFragmentName() {
			return "FXAuiActSimpleFragment";
		}

		@Override
		public FXAuiActSimpleFragment getParentActivity() {
			return (FXAuiActSimpleFragment) getHostActivity();
		}

		/**
		 * Override to return true when the fragment handled the back press itself.
		 */
		public boolean handlesBack() {
			return false;
		}
	}
}
