// Stand-in for the Google Maps API class, which can't be had here: play-services-maps is not on the class path (PLAN decision 5).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
