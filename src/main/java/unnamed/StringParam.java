package unnamed;

/** A text value; also collects the first of several answers (add, isAccepting, join). */
public final class StringParam extends ConfigKey {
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
    public void setFromString(String s) {
        value = s;
    }

    public synchronized boolean isAccepting() {
        return CommonUtils.isEmptyString(value);
    }

    /** Keeps the first answer only. */
    public synchronized void add(String answer) {
        if (isAccepting()) {
            value = answer;
        }
    }

    /** The answer, null without one. */
    public synchronized String join() {
        return isAccepting() ? null : value;
    }

    @Override
    public String toString() {
        return value;
    }
}
