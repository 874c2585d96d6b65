package unnamed;

/** The app's position source: Android's network location provider. */
public final class LocationService {
    public static final LocationService INSTANCE = new LocationService();
    public final LocationHelper provider = new LocationHelper(LocationHelper.Provider.NETWORK);

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public LocationHelper getProvider() {
        return provider;
    }
}
