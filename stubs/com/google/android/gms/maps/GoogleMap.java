// Stand-in for the Google Maps API class, which can't be had here: play-services-maps is not on the class path.
package com.google.android.gms.maps;

import android.content.res.Resources;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.TileOverlay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.MarkerOptions;
import unnamed.ParcelableBytes;
import unnamed.WrapperParcel;

/**
 * A map without map data: it keeps the camera, markers and overlays that the app adds, asks tile
 * providers for the tiles in view, and calls the app's listeners; SupportMapFragment shows it.
 */
public final class GoogleMap {
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), Projection.MIN_ZOOM);
    public final List<Marker> markers = new ArrayList<Marker>();
    public final List<Object> overlays = new ArrayList<Object>();
    public final UiSettings uiSettings = new UiSettings();
    public int mapType = 1;
    public boolean myLocationEnabled;
    public Location myLocation;
    public LocationSource locationSource;
    public Marker infoWindowMarker;
    public View infoWindow;
    public InfoWindowAdapter infoWindowAdapter;
    public OnCameraChangeListener cameraChangeListener;
    public OnCameraIdleListener cameraIdleListener;
    public OnInfoWindowClickListener infoWindowClickListener;
    public OnMapClickListener mapClickListener;
    public OnMapLongClickListener mapLongClickListener;
    public OnMarkerClickListener markerClickListener;
    public OnMyLocationButtonClickListener myLocationButtonClickListener;
    View view;
    private int nextId;
    private final ExecutorService tileLoader = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "map-tiles");
        thread.setDaemon(true);
        return thread;
    });

    private final LocationSource.OnLocationChangedListener locationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            myLocation = location;
            invalidate();
        }
    };

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }

    public interface InfoWindowAdapter {
        View getInfoContents(Marker marker);

        View getInfoWindow(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : Resources.getSystem().getDisplayMetrics().heightPixels;
        return new Projection(camera, width, height);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /** Shows the device location from the location source; without a source there is none here. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled != myLocationEnabled && locationSource != null) {
            if (enabled) {
                locationSource.activate(locationListener);
            } else {
                locationSource.deactivate();
            }
        }
        myLocationEnabled = enabled;
    }

    public Location getMyLocation() {
        return myLocationEnabled ? myLocation : null;
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && source != null) {
            source.activate(locationListener);
        }
    }

    public void moveCamera(CameraUpdate update) {
        Projection projection = getProjection();
        CameraPosition next = update.apply(camera, projection.width, projection.height);
        camera = new CameraPosition(next.target, Math.max(Projection.MIN_ZOOM, Math.min(Projection.MAX_ZOOM, next.zoom)));
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
        if (cameraIdleListener != null) {
            cameraIdleListener.onCameraIdle();
        }
        loadTiles();
        invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** Moves at once; the callback hears that the move is done. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "m" + nextId++, options);
        markers.add(marker);
        invalidate();
        return marker;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(this, options);
        overlays.add(overlay);
        invalidate();
        return overlay;
    }

    public TileOverlay addTileOverlay(WrapperParcel options) {
        TileOverlay overlay = new TileOverlay(options);
        overlays.add(overlay);
        loadTiles();
        return overlay;
    }

    public void clear() {
        markers.clear();
        overlays.clear();
        infoWindowMarker = null;
        infoWindow = null;
        invalidate();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        hideInfoWindow(marker);
        invalidate();
    }

    public void removeOverlay(Object overlay) {
        overlays.remove(overlay);
        invalidate();
    }

    /** Asks the adapter for the window of the marker, as the map shows one window at a time. */
    public void showInfoWindow(Marker marker) {
        infoWindowMarker = marker;
        infoWindow = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (infoWindow == null && infoWindowAdapter != null) {
            infoWindow = infoWindowAdapter.getInfoContents(marker);
        }
        invalidate();
    }

    public void hideInfoWindow(Marker marker) {
        if (infoWindowMarker == marker) {
            infoWindowMarker = null;
            infoWindow = null;
            invalidate();
        }
    }

    /** A tap on the shown map: on a marker (within 24 px), on its info window, or on the map. */
    void onTap(int x, int y, boolean longPress) {
        Projection projection = getProjection();
        if (!longPress) {
            for (int i = markers.size() - 1; i >= 0; i--) {
                Marker marker = markers.get(i);
                android.graphics.Point p = projection.toScreenLocation(marker.getPosition());
                if (marker.isVisible() && Math.abs(p.x - x) <= 24 && Math.abs(p.y - y) <= 24) {
                    if (infoWindowMarker == marker && infoWindowClickListener != null) {
                        infoWindowClickListener.onInfoWindowClick(marker);
                    } else if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                        showInfoWindow(marker);
                    }
                    return;
                }
            }
        }
        LatLng point = projection.fromScreenLocation(new android.graphics.Point(x, y));
        if (longPress && mapLongClickListener != null) {
            mapLongClickListener.onMapLongClick(point);
        } else if (!longPress && mapClickListener != null) {
            mapClickListener.onMapClick(point);
        }
    }

    /** The my-location button: the listener may take the click; else the camera goes to the location. */
    void onMyLocationButton() {
        if ((myLocationButtonClickListener == null || !myLocationButtonClickListener.onMyLocationButtonClick())
                && getMyLocation() != null) {
            animateCamera(CameraUpdateFactory.newLatLng(new LatLng(myLocation.getLatitude(), myLocation.getLongitude())));
        }
    }

    /** Fetches the tiles in view from each tile overlay's provider, off the main thread. */
    void loadTiles() {
        final int zoom = (int) camera.zoom;
        final Projection projection = getProjection();
        final int n = 1 << zoom;
        final int x0 = (int) Math.floor(Projection.worldX(projection.fromScreenLocation(new android.graphics.Point(0, 0)).longitude, zoom) / Projection.TILE_SIZE);
        final int x1 = (int) Math.floor(Projection.worldX(projection.fromScreenLocation(new android.graphics.Point(projection.width, 0)).longitude, zoom) / Projection.TILE_SIZE);
        final int y0 = (int) Math.floor(Projection.worldY(projection.fromScreenLocation(new android.graphics.Point(0, 0)).latitude, zoom) / Projection.TILE_SIZE);
        final int y1 = (int) Math.floor(Projection.worldY(projection.fromScreenLocation(new android.graphics.Point(0, projection.height)).latitude, zoom) / Projection.TILE_SIZE);
        for (Object o : new ArrayList<Object>(overlays)) {
            if (!(o instanceof TileOverlay) || ((TileOverlay) o).options.provider == null || !((TileOverlay) o).options.visible) {
                continue;
            }
            final TileOverlay overlay = (TileOverlay) o;
            tileLoader.execute(new Runnable() {
                @Override
                public void run() {
                    for (int x = Math.max(0, x0); x <= Math.min(n - 1, x1); x++) {
                        for (int y = Math.max(0, y0); y <= Math.min(n - 1, y1); y++) {
                            String key = zoom + "/" + x + "/" + y;
                            if (!overlay.tiles.containsKey(key)) {
                                ParcelableBytes tile = overlay.options.provider.obtainTile(zoom, x, y);
                                if (tile != null) {
                                    overlay.tiles.put(key, tile);
                                }
                            }
                        }
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            invalidate();
                        }
                    });
                }
            });
        }
    }

    public void invalidate() {
        if (view != null) {
            view.postInvalidate();
        }
    }
}
