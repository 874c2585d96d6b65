/*
 * Immutable snapshot of a map view: visible and extended bounds, zoom limits, scale, rotation,
 * center and a ClusterKey projection. All of these are set once in the constructor and read
 * through getters.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class MapViewport {
	public final LatLngBounds bounds;
	/**
	 * Kept separately from bounds; the constructor does not check that either contains the other.
	 */
	public final LatLngBounds extendedBounds;
	/**
	 * The zoom range is stored as given; nothing enforces that minZoom does not exceed maxZoom.
	 */
	public final int minZoom;
	public final int maxZoom;
	public final double scale;
	public final double rotation;
	public final LatLng center;
	public final ClusterKey projection;

	public MapViewport(LatLngBounds bounds, LatLngBounds extendedBounds,
			int minZoom, int maxZoom, double scale, double rotation,
			LatLng center, ClusterKey projection) {
		super();
		this.bounds = bounds;
		this.extendedBounds = extendedBounds;
		this.minZoom = minZoom;
		this.maxZoom = maxZoom;
		this.scale = scale;
		this.rotation = rotation;
		this.center = center;
		this.projection = projection;
	}

	public LatLngBounds getBounds() {
		return this.bounds;
	}

	public LatLng getCenter() {
		return this.center;
	}

	public LatLngBounds getExtendedBounds() {
		return this.extendedBounds;
	}

	public ClusterKey getProjection() {
		return this.projection;
	}

	public double getScale() {
		return this.scale;
	}

	public int getMinZoom() {
		return this.minZoom;
	}

	public double getRotation() {
		return this.rotation;
	}

	public int getMaxZoom() {
		return this.maxZoom;
	}
}
