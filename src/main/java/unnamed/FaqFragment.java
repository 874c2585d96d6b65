package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fix.std.ui.act.FXAuiActSimpleMD;

/** Lists the questions and answers that FXAuiActSimpleMD was started with. */
public final class FaqFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FXAuiActSimpleMD md = (FXAuiActSimpleMD) requireActivity();
        LinearLayout items = new LinearLayout(inflater.getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        items.setPadding(pad, pad, pad, pad);
        OptionList questions = md.getQuestions(), answers = md.getAnswers();
        for (int i = 0; i < questions.size(); i++) {
            TextView q = new TextView(inflater.getContext());
            q.setText(questions.get(i));
            q.setTypeface(Typeface.DEFAULT_BOLD);
            q.setTextColor(md.getColor());
            q.setPadding(0, pad, 0, 0);
            items.addView(q);
            TextView a = new TextView(inflater.getContext());
            a.setText(i < answers.size() ? answers.get(i) : "");
            items.addView(a);
        }
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(items);
        return scroll;
    }
}
