/*
 * Collects a byte payload, an event code and an experiment id, then sends them in one go through
 * the client's log service. Build with withEventCode and withExperimentId, then call send; fields
 * left unset are sent as 0.
 */
package unnamed;

import android.os.RemoteException;

public final class LogEventBuilder {
    public final ClearcutClient connection;
    public final byte[] payload;
    public int eventCode;
    public int experimentId;

    public LogEventBuilder(ClearcutClient connection, byte[] payload) {
        this.connection = connection;
        this.payload = payload;
    }

    public LogEventBuilder(ClearcutClient connection, byte[] payload, LogEventHelper helper) {
        this(connection, payload);
    }

    /**
     * Synchronized so two sends on the same builder cannot interleave their calls to the log
     * service. When the client is disabled nothing is sent. A RemoteException from any step is
     * logged and swallowed, so calls already made are not undone and later calls are skipped.
     */
    public final synchronized void send() {
        try {
            if (connection.enabled) {
                connection.logService.logBytes(payload);
                connection.logService.setEventType(eventCode);
                connection.logService.setLogLevel(experimentId);
                connection.logService.logInts(null);
                // Flush comes last, after the payload and all codes have been set.
                connection.logService.flush();
            }
        } catch (RemoteException e) {
            AdsLog2.debug("Clearcut log failed", e);
        }
    }

    /**
     * Returns this, so the setters can be chained before send.
     */
    public final LogEventBuilder withEventCode(int logEventCode) {
        eventCode = logEventCode;
        return this;
    }

    public final LogEventBuilder withExperimentId(int experimentId) {
        this.experimentId = experimentId;
        return this;
    }
}
