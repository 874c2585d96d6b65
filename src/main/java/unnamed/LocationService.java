package unnamed;

/** The app's position source: Android's network location provider. */
public final class LocationService {
    public static final LocationService INSTANCE = new LocationService();
    public final LocationHelper provider = new LocationHelper(LocationHelper.Provider.NETWORK);

    {
        // no position, as the callers expect it (0/0), until the first fix
        provider.lastLocation = new android.location.Location("");
    }

    /** Locates for a minute, when the app may. */
    public static void start() {
        if (AppContext.hasPermission(AppContext.Permission.ACCESS_COARSE_LOCATION))
            INSTANCE.provider.startLocating(0, 60000);
    }

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public LocationHelper getProvider() {
        return provider;
    }

    /** A position fix; its location is empty (0/0) while none is known. */
    public static final class LocationFix {
        public final android.location.Location location;

        public LocationFix(android.location.Location location) {
            this.location = location;
        }

        public android.location.Location getLocation() {
            return location;
        }
    }

    public interface FixListener {
        void onFix(LocationFix fix);
    }

    public final java.util.List<FixListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addListener(FixListener listener) {
        listeners.add(listener);
    }

    public void removeListener(FixListener listener) {
        listeners.remove(listener);
    }

    public boolean isLocationEnabled() {
        return SystemHelper.getLocationManager().isLocationEnabled();
    }

    public boolean isEnabled() {
        return isLocationEnabled();
    }

    public LocationFix getLastFix() {
        return new LocationFix(provider.getLastLocation());
    }
}
