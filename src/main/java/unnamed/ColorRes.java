package unnamed;

/** Colours of the framework's screens. */
public final class ColorRes {
    public static final int DEFAULT = 0xff0099cc;
    public static final int PRIMARY = 0xff0099cc;
    public static final int ACCENT = 0xffff8800;
    public static final int MAXIMUM = 0xffcc0000;
    public static final int DISABLED = 0xff9e9e9e;
    public static final int GRID = 0xffbdbdbd;
    public static final int DEFAULT_TEXT = 0xff212121;
    public static final int SELECTED_TEXT = 0xff0099cc;
    public static final int SIGNAL_GOOD = 0xff4caf50;
    public static final int SIGNAL_FAIR = 0xffffc107;
    public static final int SIGNAL_POOR = 0xfff44336;
    public static final int background = 0xfff5f5f5;
    public static final int defaultColor = 0xff0099cc;
    public static final int primary = 0xff0099cc;
    public static final int secondary = 0xff33b5e5;
    public static final int mark = 0xffff8800;
    public static final int tick = 0xff616161;

    /** The colour with its alpha replaced (0..255). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
