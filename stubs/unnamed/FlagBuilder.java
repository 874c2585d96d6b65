// Stand-in for an ads SDK internal, which can't be had here: play-services-ads is not served.
package unnamed;

public class FlagBuilder {
    public boolean a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean e;

    public static boolean getFlagA(FlagBuilder f) {
        return f.a;
    }

    public static boolean getFlagB(FlagBuilder f) {
        return f.b;
    }

    public static boolean getFlagC(FlagBuilder f) {
        return f.c;
    }

    public static boolean getFlagD(FlagBuilder f) {
        return f.d;
    }

    public static boolean getFlagE(FlagBuilder f) {
        return f.e;
    }
}
