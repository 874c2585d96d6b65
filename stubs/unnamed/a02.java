// Stand-in for a Google Maps SDK internal, which can't be had here: play-services-maps is not on the class path (obfuscated Tile).
package unnamed;

public final class a02 {
}
