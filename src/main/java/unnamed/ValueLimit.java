package unnamed;

/** Upper limit of a speed test gauge; the gauges write back the limit they settle on. */
public final class ValueLimit {
    public double value;

    public ValueLimit(double value) {
        this.value = value;
    }

    public void set(double value) {
        this.value = value;
    }
}
