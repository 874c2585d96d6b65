package unnamed;

import de.solravik.floq.ui.R;

/** Formats a duration in milliseconds: whole ms below one second, else seconds. */
public class DefaultTextFormatter extends UnitFormatter {
    @Override
    public String formatUnit(double value) {
        return StringResources.getString(value < 1000 ? R.string.NCQA_UI_TOOLS_FRMT_UNIT_DURA_MS : R.string.NCQA_UI_TOOLS_FRMT_UNIT_DURA_S);
    }

    @Override
    public String formatValue(double value) {
        return value < 1000 ? String.format("%.0f", value) : String.format("%.1f", value / 1000);
    }
}
