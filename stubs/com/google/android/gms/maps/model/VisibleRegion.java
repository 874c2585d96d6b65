// Stand-in for the Google Maps API class, which can't be had here: play-services-maps is not on the class path.
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LatLngQuadCreator;
import unnamed.ParcelWriter;

public final class VisibleRegion implements Parcelable {
    public static final Parcelable.Creator<VisibleRegion> CREATOR = new LatLngQuadCreator();

    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds latLngBounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.latLngBounds = latLngBounds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 2, nearLeft, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, nearRight, flags, false);
        ParcelWriter.writeParcelable(parcel, 4, farLeft, flags, false);
        ParcelWriter.writeParcelable(parcel, 5, farRight, flags, false);
        ParcelWriter.writeParcelable(parcel, 6, latLngBounds, flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
