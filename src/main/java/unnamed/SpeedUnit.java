package unnamed;

/** Rates in bytes per second: bps is the throttled rate once the data volume is used up (64 kbit/s). */
public enum SpeedUnit {
    bps(64000 / 8);

    public final double value;

    SpeedUnit(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
