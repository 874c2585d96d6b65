package unnamed;

import java.util.Arrays;

/** One value per pinged host (ms; NaN when it did not answer). */
public final class PingResult {
    public double[] values = new double[0];

    public void setSize(int n) {
        values = Arrays.copyOf(values, n);
    }

    public void setDefault(double v) {
        Arrays.fill(values, v);
    }

    public synchronized void setResult(int i, double v) {
        values[i] = v;
    }

    public synchronized double get(int i) {
        return values[i];
    }

    public synchronized void setValues(double... v) {
        values = v.clone();
    }

    public synchronized void copyFrom(PingResult other) {
        values = other.values.clone();
    }

    public synchronized void add(double v) {
        values = Arrays.copyOf(values, values.length + 1);
        values[values.length - 1] = v;
    }

    public double getValue(int i) {
        return get(i);
    }

    public int size() {
        return values.length;
    }
}
