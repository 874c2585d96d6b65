package unnamed;

/** Whether the app's screen is in front and the display is on. */
public final class ScreenStateTracker {
    public static boolean inBackground = true;
    public static boolean screenOn = true;
    public static long pausedAt;

    public static void setInBackground(boolean background) {
        inBackground = background;
        if (!background) screenOn = true;
    }

    /** The display went off (or the home screen closes). */
    public static void stop() {
        screenOn = false;
        inBackground = true;
    }

    public static void onActivityPaused() {
        pausedAt = System.currentTimeMillis();
    }
}
