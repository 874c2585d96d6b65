package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.RemoteInput;

import java.util.ArrayList;

/**
 * Helper for accessing features in {@link Notification}.
 */
public class NotificationCompat {

    /**
     * Returns the extras of the given notification, or {@code null} below API 16.
     */
    public static Bundle getExtras(Notification notif) {
        // The extras field exists from API 19. API 16 to 18 read it through the helper, and older
        // versions have none.
        if (Build.VERSION.SDK_INT >= 19) {
            return notif.extras;
        } else if (Build.VERSION.SDK_INT >= 16) {
            return NotificationCompatJellybean.getExtras(notif);
        } else {
            return null;
        }
    }


    /**
     * Builder class for {@link NotificationCompat} objects.  Allows easier control over
     * all the flags.
     */
    public static class Builder {
        /**
         * Maximum length of CharSequences accepted by Builder and friends.
         */
        private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

        public String category;
        public Bundle extras;
        public Notification publicVersion;
        public RemoteViews contentView;
        public RemoteViews bigContentView;
        public RemoteViews headsUpContentView;
        public String shortcutId;
        public long timeoutAfter;
        public CharSequence contentTitle;
        public CharSequence contentText;
        public PendingIntent contentIntent;
        public PendingIntent fullScreenIntent;
        public RemoteViews tickerView;
        public Bitmap largeIcon;
        public CharSequence contentInfo;
        public int number;
        public boolean useChronometer;
        public Style style;
        public CharSequence subText;
        public CharSequence[] remoteInputHistory;
        public int progressMax;
        public int progress;
        public boolean progressIndeterminate;
        public String groupKey;
        public boolean groupSummary;
        public String sortKey;
        public boolean colorized;
        public boolean colorizedSet;
        public ArrayList<Action> actions = new ArrayList<>();
        public ArrayList<Action> invisibleActions = new ArrayList<>();
        public boolean showWhen = true;
        public boolean localOnly = false;
        public int color = 0;
        public int visibility = 0;
        public int badgeIconType = 0;
        public int groupAlertBehavior = 0;
        public Notification notification;
        public Context context;
        public String channelId;
        public int priority;
        @Deprecated
        public ArrayList<String> people;

        /**
         * Constructor without a channel id.
         */
        @Deprecated
        public Builder(Context context) {
            // Leaves the channel id null; it can be set later with setChannelId.
            this(context, null);
        }

        /**
         * Constructor.
         *
         * Automatically sets the when field to {@link System#currentTimeMillis()
         * System.currentTimeMillis()} and the audio stream to the
         * {@link Notification#STREAM_DEFAULT}.
         */
        public Builder(Context context, String channelId) {
            // when, icon, ticker, flags and defaults are written straight into this Notification.
            // All other options stay in fields until build.
            notification = new Notification();
            this.context = context;
            this.channelId = channelId;

            // Set defaults to match the defaults of a Notification
            notification.when = System.currentTimeMillis();
            notification.audioStreamType = Notification.STREAM_DEFAULT;
            priority = 0;
            // Starts as an empty list rather than null.
            people = new ArrayList<String>();
        }

        /**
         * Limit the length of CharSequence to {@link #MAX_CHARSEQUENCE_LENGTH}.
         */
        public static CharSequence limitCharSequence(CharSequence cs) {
            // Null passes through. Anything longer than 5120 characters (5 * 1024) is cut to its
            // first 5120.
            if (cs == null) {
                return cs;
            }
            if (cs.length() > MAX_CHARSEQUENCE_LENGTH) {
                cs = cs.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return cs;
        }

        /**
         * Combine all of the options that have been set and return a new {@link Notification}
         * object.
         */
        public Notification build() {
            // Each call builds through a new NotificationCompatBuilder, so build can be called
            // again after changing options.
            return new NotificationCompatBuilder(this).build();
        }

        /**
         * Get the current metadata Bundle used by this notification Builder.
         */
        public Bundle getExtras() {
            // Created on first request, so a caller can fill the returned Bundle and it is kept
            // for later use.
            if (extras == null) {
                extras = new Bundle();
            }
            return extras;
        }

        /**
         * Make this notification automatically dismissed when the user touches it.
         */
        public Builder setAutoCancel(boolean autoCancel) {
            setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
            return this;
        }

        /**
         * Set the channel id that this notification will be posted on.
         */
        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        /**
         * Supply a {@link PendingIntent} to send when the notification is clicked.
         */
        public Builder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }

        /**
         * Set the text (second row) of the notification, in a standard notification.
         */
        public Builder setContentText(CharSequence text) {
            contentText = limitCharSequence(text);
            return this;
        }

        /**
         * Set the title (first row) of the notification, in a standard notification.
         */
        public Builder setContentTitle(CharSequence title) {
            contentTitle = limitCharSequence(title);
            return this;
        }

        /**
         * Set the default notification options; enabling the default lights also sets
         * the flag to show the lights.
         */
        public Builder setDefaults(int defaults) {
            Notification notification = this.notification;
            notification.defaults = defaults;
            // Bit 4 is Notification.DEFAULT_LIGHTS and flag 1 is FLAG_SHOW_LIGHTS. The flag is
            // only ever set here, so a later call without the lights bit keeps it.
            if ((defaults & 4) != 0) {
                notification.flags |= 1;
            }
            return this;
        }

        /**
         * Changes only the bits in mask; all other flags keep their values.
         */
        public final void setFlag(int mask, boolean value) {
            if (value) {
                this.notification.flags |= mask;
            } else {
                this.notification.flags &= ~mask;
            }
        }

        public Builder setLocalOnly(boolean localOnly) {
            this.localOnly = localOnly;
            return this;
        }

        public Builder setNumber(int number) {
            this.number = number;
            return this;
        }

        /**
         * Set the progress this notification represents.
         */
        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setProgress(int max, int progress, boolean indeterminate) {
            progressMax = max;
            this.progress = progress;
            progressIndeterminate = indeterminate;
            return this;
        }

        /**
         * Set the small icon resource.
         */
        public Builder setSmallIcon(int icon) {
            notification.icon = icon;
            return this;
        }

        /**
         * Add a rich notification style to be applied at build time.
         */
        public Builder setStyle(Style style) {
            // setStyle and Style.setBuilder call each other. The identity checks stop the
            // recursion after one round. Passing null detaches only this side.
            if (this.style != style) {
                this.style = style;
                if (style != null) {
                    style.setBuilder(this);
                }
            }
            return this;
        }

        /**
         * Set the "ticker" text which is sent to accessibility services.
         */
        public Builder setTicker(CharSequence tickerText) {
            notification.tickerText = limitCharSequence(tickerText);
            return this;
        }

        /**
         * Set the time that the event occurred.
         */
        public Builder setWhen(long when) {
            notification.when = when;
            return this;
        }
    }


    /**
     * Helper class for generating large-format notifications that include a lot of text.
     */
    public static class BigTextStyle extends Style {
        public CharSequence bigText;

        @Override
        public void apply(NotificationBuilderWithBuilderAccessor builder) {
            // Below API 16 nothing is applied. Creating the style with the platform builder
            // attaches it to that builder, so the result need not be kept.
            if (Build.VERSION.SDK_INT >= 16) {
                Notification.BigTextStyle style =
                        new Notification.BigTextStyle(builder.getBuilder())
                        .setBigContentTitle(contentTitle)
                        .bigText(bigText);
                // The summary is applied only if it was set explicitly, so an unset summary and a
                // null one behave differently.
                if (summaryTextSet) {
                    style.setSummaryText(summaryText);
                }
            }
        }

        /**
         * Provide the longer text to be displayed in the big form of the
         * template in place of the content text.
         */
        public BigTextStyle bigText(CharSequence cs) {
            bigText = Builder.limitCharSequence(cs);
            return this;
        }
    }


    /**
     * An object that can apply a rich notification style to a notification builder.
     */
    public static abstract class Style {
        public Builder builder;
        public CharSequence contentTitle;
        public CharSequence summaryText;
        public boolean summaryTextSet = false;

        /**
         * Default hooks: no extra values, and null views mean no custom layout for that form.
         */
        public void addExtras(Bundle extras) {
        }

        public abstract void apply(NotificationBuilderWithBuilderAccessor notificationBuilder);

        public RemoteViews makeBigContentView(NotificationBuilderWithBuilderAccessor builder) {
            return null;
        }

        public RemoteViews makeContentView(NotificationBuilderWithBuilderAccessor builder) {
            return null;
        }

        public RemoteViews makeHeadsUpContentView(NotificationBuilderWithBuilderAccessor builder) {
            return null;
        }

        /**
         * Mirrors Builder.setStyle; the identity check ends the mutual calls.
         */
        public void setBuilder(Builder builder) {
            if (this.builder != builder) {
                this.builder = builder;
                if (builder != null) {
                    builder.setStyle(this);
                }
            }
        }
    }


    /**
     * Metadata about an action the user can take in association with a notification.
     */
    public static class Action {
        /**
         * Plain data holder; the getters return the fields as stored.
         */
        public Bundle extras;
        public RemoteInput[] remoteInputs;
        public RemoteInput[] dataOnlyRemoteInputs;
        public boolean allowGeneratedReplies;
        public boolean showsUserInterface;
        public int semanticAction;
        public int icon;
        public CharSequence title;
        public PendingIntent actionIntent;

        public PendingIntent getActionIntent() {
            return actionIntent;
        }

        public boolean getAllowGeneratedReplies() {
            return allowGeneratedReplies;
        }

        public RemoteInput[] getDataOnlyRemoteInputs() {
            return dataOnlyRemoteInputs;
        }

        public Bundle getExtras() {
            return extras;
        }

        public int getIcon() {
            return icon;
        }

        public RemoteInput[] getRemoteInputs() {
            return remoteInputs;
        }

        public int getSemanticAction() {
            return semanticAction;
        }

        public boolean getShowsUserInterface() {
            return showsUserInterface;
        }

        public CharSequence getTitle() {
            return title;
        }
    }

}
