/*
 * Holds the settings for a map marker and writes them to a Parcel. The no-argument constructor
 * gives the defaults. The long constructor sets every field and takes the icon as a binder, the
 * same form writeToParcel uses for it. Getters and chainable setters read and change the fields.
 * writeToParcel numbers each field from 2 to 15, so whatever reads the parcel must use the same
 * ids.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;

public final class MarkerOptions extends ParcelableBase {

    public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();

    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor markerIcon;
    /**
     * Anchor as fractions of the icon's width and height; the defaults put it at the icon's bottom
     * centre.
     */
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
    public boolean draggable;
    public boolean visible = true;
    public boolean flat = false;
    public float rotation = 0.0f;
    /**
     * The info window anchor uses the same fractional coordinates; the defaults place it at the
     * icon's top centre.
     */
    public float infoWindowAnchorU = 0.5f;
    public float infoWindowAnchorV = 0.0f;
    public float alpha = 1.0f;
    /**
     * Left at Java's default 0 when the no-argument constructor is used, as draggable is left
     * false.
     */
    public float zIndex;

    public MarkerOptions() {
    }

    public MarkerOptions(LatLng position,
            String title,
            String snippet,
            IBinder icon,
            float anchorU,
            float anchorV,
            boolean draggable,
            boolean visible,
            boolean flat,
            float rotation,
            float infoWindowAnchorU,
            float infoWindowAnchorV,
            float alpha,
            float zIndex) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        // A null binder leaves the marker without an icon; otherwise the binder is rewrapped
        // through ObjectWrapper into a BitmapDescriptor.
        this.markerIcon = icon == null ? null : new BitmapDescriptor(ObjectWrapper.Stub.asInterface(icon));
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        this.draggable = draggable;
        this.visible = visible;
        this.flat = flat;
        this.rotation = rotation;
        this.infoWindowAnchorU = infoWindowAnchorU;
        this.infoWindowAnchorV = infoWindowAnchorV;
        this.alpha = alpha;
        this.zIndex = zIndex;
    }

    public final float getAlpha() {
        return this.alpha;
    }

    public final float getAnchorU() {
        return this.anchorU;
    }

    public final float getAnchorV() {
        return this.anchorV;
    }

    public final float getInfoWindowAnchorU() {
        return this.infoWindowAnchorU;
    }

    public final float getInfoWindowAnchorV() {
        return this.infoWindowAnchorV;
    }

    public final LatLng getPosition() {
        return this.position;
    }

    public final float getRotation() {
        return this.rotation;
    }

    public final String getSnippet() {
        return this.snippet;
    }

    public final String getTitle() {
        return this.title;
    }

    public final float getZIndex() {
        return this.zIndex;
    }

    public final MarkerOptions setIcon(BitmapDescriptor icon) {
        this.markerIcon = icon;
        return this;
    }

    public final MarkerOptions setInfoWindowAnchor(float u, float v) {
        this.infoWindowAnchorU = u;
        this.infoWindowAnchorV = v;
        return this;
    }

    public final boolean isDraggable() {
        return this.draggable;
    }

    public final boolean isFlat() {
        return this.flat;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    /**
     * Only this setter rejects a null position; the constructors and direct field writes accept
     * it.
     */
    public final MarkerOptions setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }

        this.position = position;
        return this;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header opened here must be closed by finishObjectHeader after the last field, and
        // the field ids 2 to 15 below identify each value to the reader.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 2, getPosition(), flags, false);
        ParcelWriter.writeString(parcel, 3, getTitle(), false);
        ParcelWriter.writeString(parcel, 4, getSnippet(), false);
        // The icon is sent as the binder of its wrapped object, and as null when no icon is set.
        ParcelWriter.writeIBinder(parcel, 5, markerIcon == null ? null : markerIcon.getWrappedObject().asBinder(), false);
        ParcelWriter.writeFloat(parcel, 6, getAnchorU());
        ParcelWriter.writeFloat(parcel, 7, getAnchorV());
        ParcelWriter.writeBoolean(parcel, 8, isDraggable());
        ParcelWriter.writeBoolean(parcel, 9, isVisible());
        ParcelWriter.writeBoolean(parcel, 10, isFlat());
        ParcelWriter.writeFloat(parcel, 11, getRotation());
        ParcelWriter.writeFloat(parcel, 12, getInfoWindowAnchorU());
        ParcelWriter.writeFloat(parcel, 13, getInfoWindowAnchorV());
        ParcelWriter.writeFloat(parcel, 14, getAlpha());
        ParcelWriter.writeFloat(parcel, 15, getZIndex());
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
