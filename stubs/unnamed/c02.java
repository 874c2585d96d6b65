// Stand-in for a Google Maps SDK internal, which can't be had here: play-services-maps is not on the class path (obfuscated TileOverlayOptions).
package unnamed;

public final class c02 {
    public rl1 provider;

    public static rl1 l(c02 options) {
        return options.provider;
    }
}
