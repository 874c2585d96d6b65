package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import fix.std.appl.FXAapplication;

/** Posts the notifications of one service under its id; they open the given activity. */
public final class NotificationHelper {
    public static final String CHANNEL = "floq";
    public final Class<? extends Activity> activityClass;
    public final int id;

    public NotificationHelper(Class<? extends Activity> activityClass, int id) {
        this.activityClass = activityClass;
        this.id = id;
    }

    public static Context context() {
        return FXAapplication.getInstance();
    }

    public static NotificationManager manager() {
        NotificationManager nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && nm.getNotificationChannel(CHANNEL) == null)
            nm.createNotificationChannel(new NotificationChannel(CHANNEL, FXAapplication.getAppName(), NotificationManager.IMPORTANCE_LOW));
        return nm;
    }

    /** A notification with title and text; intent null opens the activity, icon 0 is the app's. */
    public NotificationCompat.Builder createFromText(PendingIntent intent, int icon, String title, String text) {
        Context ctx = context();
        if (intent == null && activityClass != null)
            intent = PendingIntent.getActivity(ctx, id, new Intent(ctx, activityClass), PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(ctx, CHANNEL)
            .setSmallIcon(icon != 0 ? icon : ctx.getApplicationInfo().icon)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(intent);
    }

    public NotificationCompat.Builder createFromRes(PendingIntent intent, int icon, int titleRes, int textRes) {
        return createFromText(intent, icon, StringResources.getString(titleRes), StringResources.getString(textRes));
    }

    /** Shows the notification of a running service: it stays until the service ends. */
    public void attachOngoing(NotificationCompat.Builder builder, Service service) {
        Notification n = builder.build();
        n.flags |= Notification.FLAG_ONGOING_EVENT;
        service.startForeground(id, n);
    }

    public void notify(NotificationCompat.Builder builder) {
        manager().notify(id, builder.build());
    }

    public void showErrorMessage(String title, String message) {
        notify(createFromText(null, 0, title, message).setAutoCancel(true));
    }

    public void cancel() {
        manager().cancel(id);
    }

    public void cancelAll() {
        cancel();
    }
}
