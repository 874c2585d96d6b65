package unnamed;

/**
 * Called once the map is ready, with the controller that wraps it.
 */
public interface MapReadyCallback {
    void onMapReady(MapController map);
}
