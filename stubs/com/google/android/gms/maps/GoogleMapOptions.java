// Stand-in for the Google Maps API class, which can't be had here: play-services-maps is not on the class path.
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelWriter;

public final class GoogleMapOptions implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel));
    }
}
