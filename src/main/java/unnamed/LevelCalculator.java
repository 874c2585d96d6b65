package unnamed;

/** Highest and lowest of a list of signal levels; NaN for an empty list. */
public final class LevelCalculator {
    public static double max(PingResult levels) {
        double m = Double.NaN;
        for (double v : levels.values) m = Double.isNaN(m) ? v : Math.max(m, v);
        return m;
    }

    public static double min(PingResult levels) {
        double m = Double.NaN;
        for (double v : levels.values) m = Double.isNaN(m) ? v : Math.min(m, v);
        return m;
    }
}
