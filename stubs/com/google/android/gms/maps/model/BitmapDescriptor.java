// Stand-in for the Google Maps API class, which can't be had here: play-services-maps is not on the class path.
package com.google.android.gms.maps.model;

import unnamed.ObjectWrapper;

public final class BitmapDescriptor {
    private final ObjectWrapper wrapped;

    public BitmapDescriptor(ObjectWrapper wrapped) {
        this.wrapped = wrapped;
    }

    public ObjectWrapper getWrappedObject() {
        return wrapped;
    }
}
