package unnamed;

import android.net.TrafficStats;

public class NetworkSpeedSampler extends NetworkStateInfo {

    /**
     * Kilobytes received over mobile network at the time of the last update.
     */
    public float lastMobileRxKb = (TrafficStats.getMobileRxBytes() / 1024);

    /**
     * Kilobytes transmitted over mobile network at the time of the last update.
     */
    public float lastMobileTxKb = (TrafficStats.getMobileTxBytes() / 1024);

    /**
     * Kilobytes received over non-mobile networks at the time of the last update.
     */
    public float lastOtherRxKb = ((TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes()) / 1024);

    /**
     * Kilobytes transmitted over non-mobile networks at the time of the last update.
     */
    public float lastOtherTxKb = ((TrafficStats.getTotalTxBytes() - TrafficStats.getMobileTxBytes()) / 1024);

    /**
     * Time of creation, in milliseconds since the epoch.
     */
    public long lastSampleTime = System.currentTimeMillis();

    /**
     * Time of the last update of each counter, in milliseconds since the epoch.
     */
    private long lastMobileRxTime = lastSampleTime;
    private long lastMobileTxTime = lastSampleTime;
    private long lastOtherRxTime = lastSampleTime;
    private long lastOtherTxTime = lastSampleTime;

    /**
     * get MobileRxSpeed
     * @return float
     */
    public float mobileRxSpeed(NetworkStateInfo mNetworkState, long currentTime) {
        float mobileRxKb;
        // TrafficStats returns -1 when unsupported, and that is treated as zero.
        if (TrafficStats.getMobileRxBytes() == -1) {
            mobileRxKb = 0;
        } else {
            mobileRxKb = (TrafficStats.getMobileRxBytes() / 1024);
        }

        float mobileRxDeltaKb = mobileRxKb - lastMobileRxKb;
        // Rate in KB per second, from a delta in KB and time in ms. For example, 512 KB over 2000
        // ms gives 256. Equal times give Infinity, or NaN with no change.
        float mobileRxKbPerSecond = (mobileRxDeltaKb * 1000) / (currentTime - lastMobileRxTime);
        // Receives the raw KB delta truncated to int, not the rate.
        mNetworkState.setLevel((int) mobileRxDeltaKb);
        // Stores the new reading so the next call measures from it.
        lastMobileRxKb = mobileRxKb;
        lastMobileRxTime = currentTime;
        return mobileRxKbPerSecond;
    }

    /**
     * get MobileTxSpeed
     * @return float
     */
    public float mobileTxSpeed(NetworkStateInfo mNetworkState, long currentTime) {
        float mobileTxKb;
        if (TrafficStats.getMobileTxBytes() == -1) {
            mobileTxKb = 0;
        } else {
            mobileTxKb = (TrafficStats.getMobileTxBytes() / 1024);
        }
        float mobileTxDeltaKb = mobileTxKb - lastMobileTxKb;
        float mobileTxKbPerSecond = (mobileTxDeltaKb * 1000) / (currentTime - lastMobileTxTime);
        // Receives the raw KB delta truncated to int, not the rate.
        mNetworkState.setStrength((int) mobileTxDeltaKb);
        lastMobileTxKb = mobileTxKb;
        lastMobileTxTime = currentTime;
        return mobileTxKbPerSecond;
    }

    /**
     * get otherRxSpeed
     * @return float
     */
    public float otherRxSpeed(NetworkStateInfo mNetworkState, long currentTime) {
        float otherRxKb;
        // Non-mobile traffic is total minus mobile. If either counter is unsupported, it is
        // treated as zero.
        if (TrafficStats.getMobileRxBytes() == -1 || TrafficStats.getTotalRxBytes() == -1) {
            otherRxKb = 0;
        } else {
            otherRxKb = ((TrafficStats.getTotalRxBytes() - TrafficStats.getMobileRxBytes()) / 1024);
        }
        float otherRxDeltaKb = otherRxKb - lastOtherRxKb;
        float otherRxKbPerSecond = (otherRxDeltaKb * 1000) / (currentTime - lastOtherRxTime);
        // Receives the raw KB delta truncated to int, not the rate.
        mNetworkState.setQuality((int) otherRxDeltaKb);
        lastOtherRxKb = otherRxKb;
        lastOtherRxTime = currentTime;
        return otherRxKbPerSecond;
    }

    /**
     * get otherTxSpeed
     * @return float
     */
    public float otherTxSpeed(NetworkStateInfo mNetworkState, long currentTime) {
        float otherTxKb;
        // Same rule as for receive: both counters must be supported, or zero is used.
        if (TrafficStats.getTotalTxBytes() != -1 && TrafficStats.getMobileTxBytes() != -1) {
            otherTxKb = ((TrafficStats.getTotalTxBytes() - TrafficStats.getMobileTxBytes()) / 1024);
        } else {
            otherTxKb = 0;
        }
        float otherTxDeltaKb = otherTxKb - lastOtherTxKb;
        float otherTxKbPerSecond = (otherTxDeltaKb * 1000) / (currentTime - lastOtherTxTime);
        // Receives the raw KB delta truncated to int, not the rate.
        mNetworkState.setDbm((int) otherTxDeltaKb);
        lastOtherTxKb = otherTxKb;
        lastOtherTxTime = currentTime;
        return otherTxKbPerSecond;
    }

}
