package unnamed;

import fix.std.R;

/**
 * A configuration value with a stored form (asString/setFromString) and a shown form
 * (getText/setText). Subclasses override whichever form they know under its name; the other
 * names forward to it.
 */
public abstract class ConfigKey {

    public String getText() { return formatted(); }

    public String formatted() { return formatValue(); }

    public String formatValue() { return asString(); }

    public String asString() { return toIndexString(); }

    public String toIndexString() { return valueToString(); }

    public String valueToString() { return toString(); }

    public void setText(String text) throws PreferenceException { parseFormatted(text); }

    public void parseFormatted(String text) throws PreferenceException { selectByText(text); }

    public void selectByText(String text) throws PreferenceException { setFromText(text); }

    public void setFromText(String text) throws PreferenceException { setFromString(text); }

    public void setFromString(String s) throws PreferenceException { parseValue(s); }

    public void parseValue(String s) throws PreferenceException { parseIndex(s); }

    public void parseIndex(String s) throws PreferenceException {
        throw new UnsupportedOperationException(getClass().getName());
    }

    public Object getBoxedValue() { return getSelectedValue(); }

    public Object getSelectedValue() { return getValue2(); }

    public Object getValue2() { return asString(); }

    /** A value that could not be parsed or may not be set. */
    public static class PreferenceException extends FxaException {
        public PreferenceException(BaseError.ErrorCode code, Throwable cause, Object... args) {
            super(code, cause, args);
        }

        public enum ParseErrorKind implements BaseError.ErrorCode {
            PARSE_BOOL(R.string.FXA_PARSE_BOOL),
            PARSE_INT(R.string.FXA_PARSE_INT);

            public final int resId;

            ParseErrorKind(int resId) { this.resId = resId; }

            @Override
            public int getResId() { return resId; }

            public PreferenceException create(Object... args) { return new PreferenceException(this, null, args); }

            public PreferenceException create(Throwable cause, Object... args) { return new PreferenceException(this, cause, args); }
        }

        public enum Reason implements BaseError.ErrorCode {
            PARSE_ENUMI(R.string.FXA_PARSE_ENUMI),
            PARSE_FLOAT(R.string.FXA_PARSE_FLOAT);

            public final int resId;

            Reason(int resId) { this.resId = resId; }

            @Override
            public int getResId() { return resId; }

            public PreferenceException wrap(Throwable cause) { return new PreferenceException(this, cause, cause.getMessage()); }

            public PreferenceException create(Throwable cause, Object... args) { return new PreferenceException(this, cause, args); }
        }
    }
}
