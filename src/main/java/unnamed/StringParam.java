package unnamed;

/** A text config value. */
public final class StringParam extends BaseParameter {
    public String value;

    public StringParam() {
        this("");
    }

    public StringParam(String value) {
        this.value = value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setFromString(String s) {
        value = s;
    }

    public boolean isEmpty() {
        return CommonUtils.isEmptyString(value);
    }

    @Override
    public String toString() {
        return value;
    }
}
