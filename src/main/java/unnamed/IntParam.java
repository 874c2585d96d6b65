package unnamed;

/** An int config value, stored as its decimal text. */
public final class IntParam extends BaseParameter {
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
    public Integer getValue() {
        return value;
    }

    @Override
    public void setFromString(String s) throws PreferenceException {
        try {
            value = Integer.parseInt(s.trim());
        } catch (Throwable e) {
            throw PreferenceException.ParseErrorKind.PARSE_INT.create(e, s);
        }
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
