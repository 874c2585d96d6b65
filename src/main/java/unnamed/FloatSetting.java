/*
 * Float-valued setting stored as a float and exposed as a double or a boxed Float. valueToString
 * and parseValue use Java's locale-independent float syntax. formatValue and setFromText use
 * numberFormat when it is set, and otherwise Float.toString and the locale-aware parseLocalized.
 */
package unnamed;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

public final class FloatSetting extends DoublePreference {
    /**
     * While null, formatValue falls back to Float.toString and setFromText to parseLocalized.
     */
    public NumberFormat numberFormat = null;
    public float value;

    public FloatSetting(float f) {
        setFloatValue(f);
    }

    @Override
    public String valueToString() {
        return Float.toString(this.value);
    }

    @Override
    public void parseValue(String str) throws ConfigKey.PreferenceException {
        try {
            this.value = Float.parseFloat(str);
        } catch (NumberFormatException th) {
            throw ConfigKey.PreferenceException.Reason.PARSE_FLOAT.create(th, str);
        }
    }

    @Override
    public String formatValue() {
        return this.numberFormat != null ? this.numberFormat.format(this.value) : Float.toString(this.value);
    }

    @Override
    public void setFromText(String str) throws ConfigKey.PreferenceException {
        // Empty text, as judged by isEmptyString, sets 0 instead of failing.
        if (CommonUtils.isEmptyString(str)) {
            this.value = 0.0f;
        } else if (this.numberFormat == null) {
            parseLocalized(str);
        } else {
            try {
                this.value = this.numberFormat.parse(str).floatValue();
            } catch (ParseException th) {
                // NumberFormat does not parse these words, so "NaN" and "Inf" are accepted in any
                // letter case; any other unparsable text raises PARSE_FLOAT.
                if ("NaN".equalsIgnoreCase(str)) {
                    this.value = Float.NaN;
                    return;
                }
                if ("Inf".equalsIgnoreCase(str)) {
                    this.value = Float.POSITIVE_INFINITY;
                    return;
                }
                throw ConfigKey.PreferenceException.Reason.PARSE_FLOAT.create(th, str);
            }
        }
    }

    @Override
    public double getValue() {
        return this.value;
    }

    @Override
    public boolean isSet() {
        // A float always holds some value, so the setting always counts as set.
        return true;
    }

    @Override
    public void setValue(double d) {
        // Narrowing can lose precision, and doubles beyond float range become infinity.
        this.value = (float) d;
    }

    // accepts the locale's decimal separator, dropping dots used as grouping separators
    public final void parseLocalized(String str) throws ConfigKey.PreferenceException {
        Locale locale = Locale.getDefault();
        char decimalSeparator = new DecimalFormatSymbols(locale).getDecimalSeparator();
        // Example: with ',' as the separator, "1.234,5" becomes "1234.5". Text without that
        // separator, or any text in a locale that already uses '.', is parsed unchanged.
        if (!(decimalSeparator == '.' || str.indexOf(decimalSeparator) < 0)) {
            str = str.replace(".", "").replace(decimalSeparator, '.');
        }
        try {
            // Surrounding spaces are trimmed only here, after the separators have been replaced.
            this.value = Float.parseFloat(str.trim());
        } catch (Throwable th) {
            throw ConfigKey.PreferenceException.Reason.PARSE_FLOAT.create(th, str);
        }
    }

    public void setFloatValue(float f) {
        this.value = f;
    }

    @Override
    public Float getValue2() {
        return this.value;
    }

    @Override
    public String toString() {
        return Float.toString(this.value);
    }
}
