package unnamed;

/** One run of the speed test: the copied result of each measurement. */
public final class TransactionState {
    public final boolean background;
    public final long timestamp = System.currentTimeMillis();
    public final SpeedTestResult[] results = new SpeedTestResult[MeasurementKind.all().size()];

    public TransactionState(boolean background) {
        this.background = background;
    }

    public void addResult(NetworkTest test) {
        results[MeasurementKind.forTest(test).ordinal()] = test.getResult().copy();
    }

    public SpeedTestResult getResult(MeasurementKind kind) {
        return results[kind.ordinal()];
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getTime() {
        return timestamp;
    }

    public long getEndTime() {
        long end = timestamp;
        for (SpeedTestResult r : results)
            if (r != null) end = Math.max(end, r.endTime);
        return end;
    }

    /** The connection the tests ran on; mixed when they differ. */
    public NetworkType getNetwork() {
        NetworkType type = null;
        for (SpeedTestResult r : results)
            if (r != null && r.state != null)
                type = type == null || type == r.state ? r.state : NetworkType.mixed;
        return type == null ? NetworkType.none : type;
    }

    public boolean isCancelled() {
        for (SpeedTestResult r : results)
            if (r == null || r.cancelled) return true;
        return false;
    }
}
