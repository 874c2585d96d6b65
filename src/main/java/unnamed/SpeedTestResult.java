/*
 * Holds the timing and status of one speed-test measurement against a fixed address, and leaves
 * the rates and copy to subclasses. start resets everything, records the connection type and sets
 * every timestamp to now. The mark methods, setError and setTimedOut end a run by clearing active
 * and stamping lastUpdateTime. getElapsed is endTime minus connectStartTime, and within this class
 * only markFinished moves endTime past the start stamps.
 */
package unnamed;

import de.solravik.floq.ui.R;

import java.net.InetAddress;
import java.net.UnknownHostException;

public abstract class SpeedTestResult implements MeasurementResult
{
    public NetworkType state;
    public long startTime;
    public long lastUpdateTime;
    public String ipAddress;
    public long firstPacketTime;
    public long endTime;
    public long deadline;
    public boolean cancelled;
    public Throwable error;
    public final String address;
    public long connectStartTime;
    public boolean active;
    public boolean timedOut;
    
    /**
     * Copies every field except active, which stays false in the copy; the error object is shared,
     * not cloned.
     */
    public SpeedTestResult(final SpeedTestResult speedTestResult) {
        this.address = speedTestResult.address;
        this.state = speedTestResult.state;
        this.ipAddress = speedTestResult.ipAddress;
        this.timedOut = speedTestResult.timedOut;
        this.cancelled = speedTestResult.cancelled;
        this.startTime = speedTestResult.startTime;
        this.firstPacketTime = speedTestResult.firstPacketTime;
        this.connectStartTime = speedTestResult.connectStartTime;
        this.endTime = speedTestResult.endTime;
        this.lastUpdateTime = speedTestResult.lastUpdateTime;
        this.error = speedTestResult.error;
        this.deadline = speedTestResult.deadline;
    }
    
    /**
     * The other fields keep Java defaults (null state, zero times, false flags) until start or
     * reset runs.
     */
    public SpeedTestResult(final String address) {
        this.address = address;
    }
    
    public void markFinished() {
        this.lastUpdateTime = System.currentTimeMillis();
        this.endTime = this.lastUpdateTime;
        this.active = false;
    }
    
    /**
     * Unlike start, this does not reset flags, startTime or state. The deadline is now plus the
     * timeout, so a 5000 ms timeout started at time t gives t + 5000.
     */
    public void startWithTimeout(final long timeout) {
        this.lastUpdateTime = System.currentTimeMillis();
        this.endTime = this.lastUpdateTime;
        this.connectStartTime = this.lastUpdateTime;
        this.firstPacketTime = this.lastUpdateTime;
        this.active = true;
        this.deadline = this.lastUpdateTime + timeout;
    }
    
    public abstract SpeedTestResult copy();
    
    /**
     * Returns every field except address to its idle value, with NetworkType.none as the cleared
     * state.
     */
    public void reset() {
        this.error = null;
        this.state = NetworkType.none;
        this.ipAddress = null;
        this.active = false;
        this.cancelled = false;
        this.timedOut = false;
        this.lastUpdateTime = 0L;
        this.startTime = 0L;
        this.endTime = 0L;
        this.connectStartTime = 0L;
        this.firstPacketTime = 0L;
        this.deadline = 0L;
    }
    
    /**
     * endTime is left as it was, unlike markFinished, so getElapsed still measures up to the last
     * finish or start.
     */
    public void markStopped() {
        this.lastUpdateTime = System.currentTimeMillis();
        this.active = false;
    }
    
    public void markCancelled() {
        this.lastUpdateTime = System.currentTimeMillis();
        this.cancelled = true;
        this.active = false;
    }
    
    public void setError(final Throwable error) {
        this.lastUpdateTime = System.currentTimeMillis();
        this.active = false;
        this.error = error;
    }
    
    /**
     * The timeout is also stored as an error, so anything checking error sees it; the message text
     * comes from a string resource.
     */
    public void setTimedOut() {
        this.lastUpdateTime = System.currentTimeMillis();
        this.timedOut = true;
        this.active = false;
        this.error = new RuntimeException(StringResources.getString(R.string.NCQA_SPEEDTEST_TIMEOUT_MESSAGE));
    }
    
    /**
     * InetAddress.getByName may block on a DNS lookup. If it fails, UnknownHostException
     * propagates and neither ipAddress nor lastUpdateTime changes.
     */
    public void resolveHost(final String host) throws UnknownHostException {
        this.ipAddress = InetAddress.getByName(host).getHostAddress();
        this.lastUpdateTime = System.currentTimeMillis();
    }
    
    public void start() {
        // Resetting first keeps the flags and error of a previous run out of this one.
        this.reset();
        this.active = true;
        this.state = NetworkUtils.getConnectionType();
        this.lastUpdateTime = System.currentTimeMillis();
        this.startTime = this.lastUpdateTime;
        this.endTime = this.lastUpdateTime;
        this.connectStartTime = this.lastUpdateTime;
        this.firstPacketTime = this.lastUpdateTime;
    }
    
    public final boolean isRunning() {
        return this.active;
    }
    
    public abstract double getDownloadRate();
    
    public abstract double getUploadRate();
    
    /**
     * The cast to int wraps for differences above Integer.MAX_VALUE milliseconds, about 24.8 days.
     */
    public final int getElapsed() {
        return (int)(this.endTime - this.connectStartTime);
    }
}
