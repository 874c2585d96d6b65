package unnamed;

import android.annotation.SuppressLint;
import android.location.Location;

import app.coverage.ServerControl;
import app.telephony.SysStateMonitor;

/**
 * Position source over Android's LocationManager: before a sample it runs the GPS and network
 * providers for a limited time (ServerControl's run limits) and adds the most recent position.
 */
public class GpsStateSource extends StateSampler {
    public static final long RECENT_MS = 2 * 60 * 1000L;
    public final LocationHelper gps = new LocationHelper(LocationHelper.Provider.GPS);
    public final LocationHelper network = new LocationHelper(LocationHelper.Provider.NETWORK);

    @Override
    public void stPrepare() {
        long now = System.currentTimeMillis();
        gps.stopIfTimedOut(now);
        network.stopIfTimedOut(now);
        if (!AppContext.hasPermission(AppContext.Permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        ServerControl settings = TrackingController.getInstance().getSettings();
        gps.startLocating(0, settings.gpsMaxRunMin.value * 60000);
        network.startLocating(0, settings.netMaxRunMin.value * 60000);
    }

    @Override
    public void stAddSample(SysStateMonitor monitor, ServiceStateRecord record) {
        Location location = getRecentLocation(record.getTimestamp());
        if (location != null) {
            monitor.addSampleEntry(record, new LocationFix("gps".equals(location.getProvider()) ? LocationFix.Source.GPS : LocationFix.Source.NET,
                    location.getTime(), (float) location.getLongitude(), (float) location.getLatitude(), altitudeOf(location),
                    (short) Math.round(location.getSpeed() * 3.6f), bearingOf(location), accuracyOf(location), satellitesOf(location)));
        }
    }

    @Override
    public void stop() {
        gps.stopLocating();
        network.stopLocating();
        super.stop();
    }

    /** The newest recent position of the providers; GPS wins a tie. */
    @SuppressLint("MissingPermission")
    public Location getRecentLocation(long time) {
        Location best = null;
        for (LocationHelper helper : new LocationHelper[]{gps, network}) {
            Location location = helper.getLastLocation();
            if (location == null && AppContext.hasPermission(AppContext.Permission.ACCESS_FINE_LOCATION)) {
                location = SystemHelper.getLocationManager().getLastKnownLocation(helper.provider.value);
            }
            if (isRecent(location, time) && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    public boolean isRecent(Location location, long time) {
        return location != null && Math.abs(time - location.getTime()) < RECENT_MS;
    }

    public static short altitudeOf(Location location) {
        return location.hasAltitude() ? (short) Math.round(location.getAltitude()) : Short.MIN_VALUE;
    }

    public static short bearingOf(Location location) {
        return location.hasBearing() ? (short) Math.round(location.getBearing()) : Short.MIN_VALUE;
    }

    public static short accuracyOf(Location location) {
        return location.hasAccuracy() ? (short) Math.min(Short.MAX_VALUE, Math.round(location.getAccuracy())) : Short.MIN_VALUE;
    }

    public static byte satellitesOf(Location location) {
        return location.getExtras() != null ? (byte) location.getExtras().getInt("satellites", Byte.MIN_VALUE) : Byte.MIN_VALUE;
    }
}
