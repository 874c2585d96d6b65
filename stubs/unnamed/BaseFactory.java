// Stand-in for a Google Maps SDK internal, which can't be had here: play-services-maps is not on the class path (the tile provider binder stub).
package unnamed;

public abstract class BaseFactory extends BinderStub implements TileFactory {
    public BaseFactory() {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }
}
