// Stand-in for a Google Maps SDK internal, which can't be had here: play-services-maps is not on the class path (tile overlay options).
package unnamed;

import android.os.IBinder;

public final class WrapperParcel {
    public IBinder providerBinder;
    public TileFactory provider;
    public boolean visible = true;
    public float zIndex;
    public boolean fadeIn = true;
    public float transparency;

    public WrapperParcel() {
    }

    public WrapperParcel(IBinder providerBinder, boolean visible, float zIndex, boolean fadeIn, float transparency) {
        this.providerBinder = providerBinder;
        this.visible = visible;
        this.zIndex = zIndex;
        this.fadeIn = fadeIn;
        this.transparency = transparency;
    }

    public WrapperParcel setProvider(TileFactory provider) {
        this.provider = provider;
        return this;
    }
}
