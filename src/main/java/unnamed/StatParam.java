package unnamed;

import java.text.NumberFormat;

/** A counted statistic (e.g. kB transferred), shown with the given number format. */
public final class StatParam extends BaseParameter {
    public final NumberFormat format;
    public double value;

    public StatParam(NumberFormat format) {
        this.format = format;
    }

    @Override
    public Double getValue() {
        return value;
    }

    @Override
    public void setFromString(String s) throws PreferenceException {
        try {
            value = Double.parseDouble(s);
        } catch (Throwable e) {
            throw PreferenceException.ParseErrorKind.PARSE_INT.create(e, s);
        }
    }

    @Override
    public String formatted() {
        return format.format(value);
    }

    @Override
    public String toString() {
        return Double.toString(value);
    }
}
