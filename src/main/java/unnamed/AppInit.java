package unnamed;

/** Start-up work of the app after its controllers are set up. */
public final class AppInit {
    /** Creates the notification channel before any service posts a notification. */
    public static void init() {
        NotificationHelper.manager();
    }
}
