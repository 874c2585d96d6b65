package unnamed;

import de.solravik.floq.ui.R;

/** Formats a data rate in kbit/s: whole kbit/s below 1000, else Mbit/s. */
public class SecondaryTextFormatter extends UnitFormatter {
    @Override
    public String formatUnit(double value) {
        return StringResources.getString(value < 1000 ? R.string.NCQA_UI_TOOLS_FRMT_UNIT_RATE_KBS : R.string.NCQA_UI_TOOLS_FRMT_UNIT_RATE_MBS);
    }

    @Override
    public String formatValue(double value) {
        return value < 1000 ? String.format("%.0f", value) : String.format("%.2f", value / 1000);
    }
}
