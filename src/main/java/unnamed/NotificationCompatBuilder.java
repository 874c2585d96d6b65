package unnamed;

import android.app.Notification;
import android.os.Build;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;

/** Turns a NotificationCompat.Builder into a platform Notification. */
public final class NotificationCompatBuilder implements NotificationBuilderWithBuilderAccessor {
    public final NotificationCompat.Builder compat;
    public final Notification.Builder builder;

    public NotificationCompatBuilder(NotificationCompat.Builder b) {
        compat = b;
        Notification n = b.notification;
        builder = (Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(b.context, b.channelId) : new Notification.Builder(b.context))
                .setWhen(n.when)
                .setSmallIcon(n.icon)
                .setTicker(n.tickerText)
                .setDefaults(n.defaults)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setContentTitle(b.contentTitle)
                .setContentText(b.contentText)
                .setContentIntent(b.contentIntent)
                .setNumber(b.number)
                .setProgress(b.progressMax, b.progress, b.progressIndeterminate)
                .setLocalOnly(b.localOnly)
                .setPriority(b.priority);
        if (b.extras != null) builder.addExtras(b.extras);
    }

    @Override
    public Notification.Builder getBuilder() {
        return builder;
    }

    public Notification build() {
        if (compat.style != null) compat.style.apply(this);
        Notification n = builder.build();
        n.flags |= compat.notification.flags;
        return n;
    }
}
