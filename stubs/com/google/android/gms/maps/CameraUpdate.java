// Stand-in for the Google Maps API class, which can't be had here: play-services-maps is not on the class path.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A change of the camera, applied to a map of the given size in pixels. */
public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
