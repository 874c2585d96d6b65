// Stand-in for the Google Maps API class, which can't be had here: play-services-maps is not on the class path.
package com.google.android.gms.maps.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ParcelableBytes;
import unnamed.WrapperParcel;

/** A tile overlay; the map asks its provider for the tiles in view and keeps them here, by "zoom/x/y". */
public final class TileOverlay {
    public final WrapperParcel options;
    public final Map<String, ParcelableBytes> tiles = new ConcurrentHashMap<String, ParcelableBytes>();

    public TileOverlay(WrapperParcel options) {
        this.options = options;
    }
}
