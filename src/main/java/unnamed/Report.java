package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** The device position as the location service last reported it. */
public final class Report {
    public static Report instance;
    public final LocationManager locationManager;

    public Report() {
        locationManager = (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static void init() {
        getInstance();
    }

    public static synchronized Report getInstance() {
        if (instance == null)
            instance = new Report();
        return instance;
    }

    public ReportLocation last;

    /** Takes the newest fix again for hasValidLocation. */
    public void refresh() {
        last = getLastLocation();
    }

    /** True when the newest fix has a position. */
    public boolean hasValidLocation() {
        refresh();
        Location l = last.getLocation();
        return l.getLatitude() != 0 || l.getLongitude() != 0;
    }

    public boolean isLocationEnabled() {
        return locationManager.isLocationEnabled();
    }

    public boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** The newest fix of any provider; an empty location (0/0) when there is none. */
    public ReportLocation getLastLocation() {
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            try {
                Location l = locationManager.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime()))
                    best = l;
            } catch (SecurityException e) {
                Logger2.warningException("Report", e);
            }
        }
        return new ReportLocation(best != null ? best : new Location(""));
    }

    public interface LocationListener2 {
        void onLocationChanged(ReportLocation location);
    }

    public final java.util.List<LocationListener2> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Hands each new fix of any provider to the listeners, while there are any. */
    public final android.location.LocationListener updates = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            for (LocationListener2 listener : listeners)
                listener.onLocationChanged(new ReportLocation(location));
        }
    };

    public void addListener(LocationListener2 listener) {
        if (listeners.isEmpty())
            locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, updates, android.os.Looper.getMainLooper());
        listeners.add(listener);
    }

    public void removeListener(LocationListener2 listener) {
        listeners.remove(listener);
        if (listeners.isEmpty())
            locationManager.removeUpdates(updates);
    }

    /** A position with the time it was taken. */
    public static final class ReportLocation {
        public final Location location;
        public final long timestamp = System.currentTimeMillis();

        public ReportLocation(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
