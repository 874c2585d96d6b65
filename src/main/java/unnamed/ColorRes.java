package unnamed;

/** Colours of the framework's screens. */
public final class ColorRes {
    public static final int DEFAULT = 0xff0099cc;
    public static final int background = 0xffffffff;
}
