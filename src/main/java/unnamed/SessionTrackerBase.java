/*
 * Network test base that collects per-session timing samples and writes them to a report. The
 * inner tracker appends one SessionResult per success or timeout. Its aggregates, report writer
 * and text form all stop at the first null slot in the results array. Each report row looks up
 * position, network and wifi indices in the shared DataHolder by timestamp.
 */
package unnamed;

import fix.std.appl.FXAapplication;

public abstract class SessionTrackerBase extends NetworkTest {

    public final DataHolder sink;

    public SessionTrackerBase(DataHolder sink) {
        this.sink = sink;
    }

    /**
     * Static accessor that the inner tracker calls with its enclosing instance to reach the sink.
     */
    public static DataHolder getSink(SessionTrackerBase o) {
        return o.sink;
    }

    public final class SessionResultTracker extends SpeedTestResult {
        public final GrowableArray<SessionResult> results;

        public SessionResultTracker(String address) {
            super(address);
            results = GrowableArray.create(SessionResult.class);
        }
        /**
         * Trims only trailing null slots from the copied array. For example, [r1, r2, null, null]
         * becomes [r1, r2].
         */
        public SessionResultTracker(SessionResultTracker c) {
            super(c);
            results = c.results.copy();
            while(!results.isEmpty() && results.last() == null) {
                results.setSize(results.size()-1);
            }
        }

        @Override
        public void writeResults(ReportBuilder reportBuilder) {
            // Writes one entry per sample. TIME_START and TIME_JOB_BEG both carry the sample's
            // start time. The wifi indices use the tracker-wide firstPacketTime and endTime, and
            // ERROR repeats the tracker's error on every row.
            for(SessionResult result : results) {
                if(result == null) {
                    break;
                }
                ReportBuilder.ReportEntry entry = reportBuilder.newEntry(address);
                entry.putInt("RESULT", result.status.ordinal());
                entry.putString("REMOTE_IP", ipAddress);

                entry.putLong("TIME_START", result.startTime);

                entry.putLong("TIME_JOB_BEG", result.startTime);
                entry.putLong("TIME_JOB_END", result.endTime);

                entry.putFloat("DURATION", result.duration);
                entry.putString("NETWORK_TYPE", result.network.name());
                entry.putInt("IDX_POS_S", getSink(SessionTrackerBase.this).positionIndexAt(result.startTime));
                entry.putInt("IDX_POS_E", getSink(SessionTrackerBase.this).positionIndexAt(result.endTime));
                entry.putInt("IDX_NET_S", getSink(SessionTrackerBase.this).networkIndexAt(result.startTime));
                entry.putInt("IDX_NET_E", getSink(SessionTrackerBase.this).networkIndexAt(result.endTime));
                entry.putInt("IDX_WIFI_S", getSink(SessionTrackerBase.this).wifiIndexAt(firstPacketTime));
                entry.putInt("IDX_WIFI_E", getSink(SessionTrackerBase.this).wifiIndexAt(endTime));
                entry.putString("ERROR", error == null ? null : error.getMessage());
                entry.putString("MSG", result.message);
            }
        }

        @Override
        public void reset() {
            // Clears the samples after the superclass has reset its own state.
            super.reset();
            results.clear();
            Logger2.debug(address, "reset");
        }

        @Override
        public double getDownloadRate() {
            double avg = 0;
            int countPositive = 0;
            for(int i = 0; i<results.size();i++) {
                SessionResult sessionResult = results.get(i);
                if(sessionResult == null) {
                    break;
                }
                if(sessionResult.duration > 0) {
                    avg += sessionResult.duration;
                    countPositive++;
                }
            }
            if(countPositive == 0) {
                return Double.NaN;
            }
            return avg / countPositive;
        }
        @Override
        public double getUploadRate() {
            double min = Double.MAX_VALUE;
            for(int i = 0; i<results.size();i++) {
                SessionResult sessionResult = results.get(i);
                if(sessionResult == null) {
                    break;
                }
                if(sessionResult.duration > 0 && sessionResult.duration < min) {
                    min = sessionResult.duration;
                }
            }
            if(min == Double.MAX_VALUE) {
                return Double.NaN;
            }
            return min;
        }

        /**
         * Stores value as the sample duration with the caller's start time. The tracker's end and
         * last-update times become now, and the debug log truncates the value to an int.
         */
        public void recordSuccess(long time, float value) {

            results.add(new SessionResult(time, value, NetworkTest.Status.success, null));

            lastUpdateTime = endTime = System.currentTimeMillis();
            if(FXAapplication.isDebug()) {
                Logger2.debugFormatted(address, "finished [ms];%d", (int)value);
            }
        }
        /**
         * A timeout is stored with duration -1, which keeps it out of both aggregates because they
         * only count durations above zero.
         */
        public void recordTimeout(long time) {
            results.add(new SessionResult(time, -1, NetworkTest.Status.timeout, null));

            lastUpdateTime = endTime = System.currentTimeMillis();
            Logger2.debug(address, "timeout;99999999");
        }


        @Override
        public SessionResultTracker copy() {
            return new SessionResultTracker(this);
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder(1000);
            stringBuilder.append(address);
            if(firstPacketTime != 0) {
                stringBuilder.append('(');

                stringBuilder.append("Session: ");
                stringBuilder.append(DateTimeFormats.formatTime(startTime));
                stringBuilder.append(',');

                stringBuilder.append("remote ip: ");
                stringBuilder.append(ipAddress);
                stringBuilder.append(',');

                stringBuilder.append("tm (sess): ");
                stringBuilder.append(DateTimeFormats.formatDuration(lastUpdateTime - startTime));
                stringBuilder.append(',');

                stringBuilder.append("Results: (\n");
                for(SessionResult result : results) {
                    if(result == null) {
                        break;
                    }
                    stringBuilder.append("  ");
                    stringBuilder.append(result);
                    stringBuilder.append(",\n");
                }
                stringBuilder.setLength(stringBuilder.length()-2);
                stringBuilder.append(')');
                stringBuilder.append('\n');
                if(error != null) {
                    stringBuilder.append(',');
                    stringBuilder.append("Error: ");
                    stringBuilder.append(error.getMessage());
                }
                stringBuilder.append(')');
            } else {
                stringBuilder.append("(-----)");
            }
            return stringBuilder.toString();
        }

    }
    public static final class SessionResult {
        public final long startTime;
        public final long endTime;
        public final float duration;
        public final NetworkTest.Status status;
        public final String message;
        public final NetworkType network;

        /**
         * endTime and the network type describe the moment of construction, not the start time
         * passed in.
         */
        public SessionResult(long startTime, float duration, NetworkTest.Status status, String message) {
            this.startTime = startTime;
            this.endTime = System.currentTimeMillis();
            this.duration = duration;
            this.network = NetworkUtils.getConnectionType();
            this.status = status;
            this.message = message;
        }

        @Override
        public String toString() {
            // An empty message prints the duration to one decimal, for example "success (12.3
            // ms)"; otherwise the message replaces the duration.
            if(CommonUtils.isEmptyString(message)) {
                return String.format("%s (%.1f ms)", status, duration);
            } else {
                return String.format("%s (%s)", status, message);
            }
        }
    }


}
