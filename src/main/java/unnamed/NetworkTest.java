package unnamed;

/**
 * One measurement of a speed test (ping, download, upload). execute() runs start() on the calling
 * thread and keeps the outcome in getResult().
 */
public abstract class NetworkTest {
    /** How a measurement ended; the ordinal is written to the record. */
    public enum Result { unknown, success, failed, timeout }

    /** How one ping ended; the ordinal is written to the record. */
    public enum Status { unknown, success, failed, timeout }

    public volatile Thread thread;

    public abstract String getName();

    public abstract void cancel();

    public abstract int getProgress();

    public abstract RateTable selectRateMeter(NetworkType type);

    public abstract PreferenceHost getConfig();

    public abstract SpeedTestResult getResult();

    public abstract void start() throws Exception;

    public final void execute() {
        SpeedTestResult result = getResult();
        thread = Thread.currentThread();
        result.start();
        try {
            start();
        } catch (InterruptedException e) {
            result.markCancelled();
            Thread.currentThread().interrupt();
        } catch (Throwable e) {
            result.setError(e);
        } finally {
            thread = null;
            if (result.isRunning())
                result.markStopped();
        }
    }

    public final Thread getThread() {
        return thread;
    }

    public final boolean isRunning() {
        return thread != null;
    }

    public final boolean isCanceled() {
        return getResult().cancelled;
    }

    /** The value measured so far (rate in bytes per second, ping in ms) and the milliseconds measured. */
    public static final class Measurement {
        public final double value;
        public final int count;

        public Measurement(double value, int count) {
            this.value = value;
            this.count = count;
        }

        public double getValue() { return value; }

        public int getCount() { return count; }

        public int getSampleCount() { return count; }
    }

    public final Measurement getMeasurement() {
        SpeedTestResult r = getResult();
        long end = r.active ? System.currentTimeMillis() : r.endTime;
        return new Measurement(r.getDownloadRate(), r.startTime == 0 ? 0 : (int) (end - r.startTime));
    }

    public final Throwable getError() {
        return getResult().error;
    }

    public final BaseError.ErrorCode getErrorCode() {
        return getError() instanceof BaseError ? ((BaseError) getError()).code : null;
    }

    public final boolean isInProgress() {
        return isRunning();
    }

    public final boolean isDone() {
        return !isRunning() && getResult().endTime != 0;
    }

    /** The pause after this test before the next one starts. */
    public int getPauseMillis() {
        return 0;
    }

    public final void reportError(NetException.ErrorCode code, Throwable cause) {
        getResult().setError(code.wrap(cause));
    }
}
