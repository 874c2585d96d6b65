package unnamed;

/** The user's star rating of a speed test, for the record. */
public final class RatingEntry {
    public final long testTime;
    public final int rating;

    public RatingEntry(long testTime, int rating) {
        this.testTime = testTime;
        this.rating = rating;
    }

    public void addTo(ReportBuilder rb) {
        rb.newEntry("RATING").putLong("TEST_TIME", testTime).putInt("RATING", rating);
    }
}
