/*
 * Shows a question-and-answer list. startFaq packs the question and answer lists, a colour and a
 * title into the intent and launches this activity from the currently attached one. onCreate
 * unpacks them into fields exposed through getters, and hides the details frame unless the screen
 * is large. It then places a FaqFragment into the content frame.
 */
package fix.std.ui.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import fix.std.R;
import fix.std.appl.FXAapplication;

import unnamed.BasePreferenceActivity;
import unnamed.ColorRes;
import unnamed.CommonUtils;
import unnamed.FaqFragment;
import androidx.fragment.app.FragmentTransaction;
import unnamed.OptionList;

/**
 * Simple container for Q/A.
 */

public final class FXAuiActSimpleMD extends BasePreferenceActivity {

	public static final int defaultColor = ColorRes.DEFAULT;

	public static void startFaq(String title, int color, OptionList questions, OptionList answers){
		// Needs an attached activity, because the intent is built and started from
		// FXAapplication's current activity.
		final Activity activity = FXAapplication.getCurrentActivity();

		Intent intent = new Intent(activity, FXAuiActSimpleMD.class);

		intent.putExtra("Q", questions.toArray());
		intent.putExtra("A", answers.toArray());
		intent.putExtra("COL", color);
		intent.putExtra("TIT", title);

		activity.startActivityFromChild(activity, intent, 0);
	}

	@Override
	public String getActivityName() {
		return "FXAuiActSimpleMD";
	}

	public FXAuiActSimpleMD() {
		super(HomeButtonMode.useHomeButton);
	}

	public boolean isDetailsVisible() {
		return detailsVisible;
	}

	public boolean detailsVisible;

	public int color;
	public OptionList questions;
	public OptionList answers;

	public int getColor() {
		return color;
	}

	public OptionList getAnswers() {
		return answers;
	}

	public OptionList getQuestions() {
		return questions;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(FXAapplication.getInstance().getTitle());
		setContentView(R.layout.fxa_act_frgmt_md);

		View frameDetails = findViewById(R.id.fxa_act_frgmt_md_mFrmDetails);
		// Only large screens keep the details pane; detailsVisible records which layout is in use.
		detailsVisible = CommonUtils.isLargeScreen();

		if (!detailsVisible) frameDetails.setVisibility(View.GONE);

		Intent intent = getIntent();

        questions = new OptionList(intent.getStringArrayExtra("Q"));
        answers = new OptionList(intent.getStringArrayExtra("A"));

		// A missing colour extra falls back to defaultColor.
		color = intent.getIntExtra("COL", defaultColor);

		String tit = intent.getStringExtra("TIT");
		// A missing or empty title falls back to the default FAQ title resource; this replaces the
		// application title set at the start of onCreate.
		tit = CommonUtils.isEmptyString(tit) ? getString(R.string.FXA_APPLBASE_FAQ_TIT) : tit;

		setTitle(tit);

		FaqFragment content = new FaqFragment();

		FragmentTransaction t = getSupportFragmentManager().beginTransaction();

		t.replace(R.id.fxa_act_frgmt_md_mViewContent, content);
		t.setTransition(4099); // fade transition

		t.commit();
	}
}
