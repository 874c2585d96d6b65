/*
 * Holds a boolean parsed case-insensitively from "true" or "false".
 */
package unnamed;

import java.util.Locale;

/**
 * A boolean parameter parsed from "true" or "false".
 */
public final class BooleanParameter extends BaseParameter {
    public boolean value;

    public BooleanParameter() {
    }

    public BooleanParameter(final boolean value) {
        setValue(value);
    }

    @Override
    public void setFromString(final String stringValue) throws PreferenceException {
        parseBoolean(stringValue);
    }

    /**
     * Lowercases with the default locale before comparing. Any other text throws a parse error
     * carrying the lowercased string, and a null string throws NullPointerException.
     */
    public final void parseBoolean(final String s) throws PreferenceException {
        final String lower = s.toLowerCase(Locale.getDefault());
        if ("true".equals(lower)) {
            this.value = true;
        } else if ("false".equals(lower)) {
            this.value = false;
        } else {
            throw PreferenceException.ParseErrorKind.PARSE_BOOL.create(lower);
        }
    }
    public void setValue(final boolean value) {
        this.value = value;
    }

    @Override
    public Boolean getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return Boolean.toString(this.value);
    }
}
