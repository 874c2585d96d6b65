// Stand-in for a Google Maps SDK internal, which can't be had here: play-services-maps is not on the class path (obfuscated TileProvider).
package unnamed;

public interface d02 {
    a02 C0(int x, int y, int zoom);
}
