package unnamed;

import android.app.Notification;
import android.os.Bundle;

/** Notification extras before API 19 (the app's minSdk is 21, where the field is public). */
public final class NotificationCompatJellybean {
    public static Bundle getExtras(Notification notif) {
        return notif.extras;
    }
}
