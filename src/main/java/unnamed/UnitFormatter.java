/*
 * Turns a positive number into value text and unit text, both supplied by a subclass through
 * formatValue and formatUnit, and joins them with one space.
 */
package unnamed;

import android.widget.TextView;

import de.solravik.floq.ui.R;

public abstract class UnitFormatter {
    public final String format(double value) {
        return formatWithUnit(null, value);
    }

    public final String formatWithUnit(StringBuilder builder, double value) {
        // NaN, zero and negative values give the undefined text and never reach the subclass
        // methods.
        if (Double.isNaN(value) || value <= 0.0) {
            return StringResources.getString(R.string.NCQA_UI_TOOLS_FRMT_TXT_UNDEF);
        }
        if (builder == null) {
            builder = new StringBuilder(100);
        }
        StringBuilder stringBuilder = builder;
        // A passed builder is cleared and reused, so its old contents are lost.
        builder.setLength(0);
        stringBuilder.append(formatValue(value));
        stringBuilder.append(' ');
        stringBuilder.append(formatUnit(value));
        return stringBuilder.toString();
    }

    public final void showValueAndUnit(double value, TextView widgetValue, TextView widgetUnit) {
        // No NaN or sign check is made here; the subclass methods get the value as it is.
        widgetValue.setText(formatValue(value));
        widgetUnit.setText(formatUnit(value));
    }

    public abstract String formatUnit(double value);

    public abstract String formatValue(double value);
}
