package unnamed;

public final class IntParam extends DoublePreference {
    public int value;

    public IntParam() {
    }

    public IntParam(int value) {
        this.value = value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public double getValue() {
        return value;
    }

    @Override
    public void setValue(double value) {
        this.value = (int) value;
    }

    @Override
    public boolean isSet() {
        return false;
    }

    @Override
    public void setFromString(String s) throws ConfigKey.PreferenceException {
        try {
            value = Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw ConfigKey.PreferenceException.ParseErrorKind.PARSE_INT.create(e, s);
        }
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
