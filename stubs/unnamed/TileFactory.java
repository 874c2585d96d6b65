// Stand-in for a Google Maps SDK internal, which can't be had here: play-services-maps is not on the class path (a tile provider).
package unnamed;

public interface TileFactory {
    ParcelableBytes obtainTile(int zoom, int x, int y);
}
