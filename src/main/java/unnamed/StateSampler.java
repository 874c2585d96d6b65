package unnamed;

import app.telephony.SysStateMonitor;

/**
 * One source of a sample (cells, Wi-Fi, sensors, position, battery): started and stopped with the
 * monitoring, prepared shortly before a sample and then asked to add its entry to the sample.
 */
public abstract class StateSampler {
    public boolean started;

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void stPrepare() {
    }

    public abstract void stAddSample(SysStateMonitor monitor, ServiceStateRecord record);
}
