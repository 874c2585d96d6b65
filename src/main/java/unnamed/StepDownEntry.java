package unnamed;

/** The user's report that a speed test ran at the throttled rate (data volume used up). */
public final class StepDownEntry {
    public final long testTime;

    public StepDownEntry(long testTime) {
        this.testTime = testTime;
    }

    public void addTo(ReportBuilder rb) {
        rb.newEntry("STEP_DOWN").putLong("TEST_TIME", testTime);
    }
}
