package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import de.solravik.floq.ui.R;
import de.solravik.floq.ui.res.NCQAuiResDefsI$Filter;

/** The results list's filter dialog: time range, network types and problem reports. */
public final class FilterDialogs {
    public static void show(final ResultsListFragment list, final NCQAuiResDefsI$Filter filter) {
        LinearLayout layout = new LinearLayout(list.getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        final RadioGroup times = new RadioGroup(list.getActivity());
        for (int i = 0; i < TimeRange.getValues().size(); i++) {
            RadioButton b = new RadioButton(list.getActivity());
            b.setId(i + 1);
            b.setText(TimeRange.getValues().get(i).text());
            times.addView(b);
        }
        times.check(filter.getTime().ordinal() + 1);
        layout.addView(times);
        final CheckBox[] networks = new CheckBox[NetworkType.getValues().size()];
        for (int i = 1; i < networks.length; i++) {
            networks[i] = new CheckBox(list.getActivity());
            networks[i].setText(NetworkType.getValues().get(i).getText());
            networks[i].setChecked(filter.getNetw(i));
            layout.addView(networks[i]);
        }
        final CheckBox problems = new CheckBox(list.getActivity());
        problems.setText(R.string.NCQA_RESULTS_FILTER_SECTION_SHOW_PROBLEMS);
        problems.setChecked(filter.isShowProbl());
        layout.addView(problems);
        new AlertDialog.Builder(list.getActivity())
                .setTitle(R.string.NCQA_RESULTS_FILTER_TOP_BAR_TITLE)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        filter.setTime(TimeRange.getValues().get(times.getCheckedRadioButtonId() - 1));
                        for (int i = 1; i < networks.length; i++) filter.setNetw(i, networks[i].isChecked());
                        filter.setShowProbl(problems.isChecked());
                        filter.cnfWrite();
                        list.updateHeaderText();
                        list.reloadItems();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
