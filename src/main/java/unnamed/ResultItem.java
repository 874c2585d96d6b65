package unnamed;

/** One row of the results list and map: a stored speed test or a problem report (t_probl). */
public final class ResultItem implements MeasurementRecord, TimedPosition {
    /** Results and reports are stored, and deleted, by their time. */
    public static final class Key {
        public final long time;

        public Key(long time) { this.time = time; }

        public long getId() { return time; }
    }

    public final TestResultTable.SpeedTestResult speedTest;
    public final TrackSampleTable.TrackRecord trackRecord, track, problem;
    public final ResultItem position = this, coordinate = this;
    public final Key key;
    public final long time;
    public final float lat, lon;

    public ResultItem(TestResultTable.SpeedTestResult result) {
        speedTest = result;
        trackRecord = track = problem = null;
        time = result.time;
        lat = result.lat;
        lon = result.lon;
        key = new Key(time);
    }

    public ResultItem(TrackSampleTable.TrackRecord record) {
        speedTest = null;
        trackRecord = track = problem = record;
        time = record.time;
        lat = record.lat;
        lon = record.lon;
        key = new Key(time);
    }

    public boolean hasSpeedTest() { return speedTest != null; }

    public boolean isSpeedTest() { return hasSpeedTest(); }

    public boolean hasTrackRecord() { return trackRecord != null; }

    public boolean hasProblem() { return hasTrackRecord(); }

    public boolean hasPosition() { return lat != 0 || lon != 0; }

    public boolean hasLocation() { return hasPosition(); }

    /** A speed test that measured something; problem reports are shown as problems. */
    public boolean isSuccessful() {
        return speedTest != null && (speedTest.download > 0 || speedTest.upload > 0 || speedTest.ping > 0);
    }

    @Override public long getTime() { return time; }

    @Override public float getLatitude() { return lat; }

    @Override public float getLongitude() { return lon; }

    @Override public float getLat() { return lat; }

    @Override public float getLon() { return lon; }
}
