package unnamed;

import de.solravik.floq.ui.R;

/** Formats a data rate given in bytes per second: whole kbit/s below 1000 kbit/s, else Mbit/s. */
public class SecondaryTextFormatter extends UnitFormatter {
    @Override
    public String formatUnit(double value) {
        return StringResources.getString(value < 125000 ? R.string.NCQA_UI_TOOLS_FRMT_UNIT_RATE_KBS : R.string.NCQA_UI_TOOLS_FRMT_UNIT_RATE_MBS);
    }

    @Override
    public String formatValue(double value) {
        return value < 125000 ? String.format("%.0f", value / 125) : String.format("%.2f", value / 125000);
    }
}
