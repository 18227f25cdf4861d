package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Requires API 26 or later, where notification channels exist.
 */
public class NotificationChannels {
    /**
     * Recreates the channel and rebuilds the notification for it, or returns null if the
     * channel is disabled.
     */
    @Nullable
    public static Notification recoverWithChannel(Context context, NotificationManager notificationManager, Notification notification, String channelId, String channelName) {
        // Make sure the channel exists before posting to it.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        // Creating an existing channel again keeps the importance the user chose, so the check
        // below sees the user's setting.
        notificationManager.createNotificationChannel(channel);

        // A channel the user has disabled stays disabled; give up in that case.
        if (notificationManager.getNotificationChannel(channelId).getImportance() == NotificationManager.IMPORTANCE_NONE) {
            return null;
        }

        // recoverBuilder rebuilds a builder from the given notification, so only the channel
        // changes.
        Notification.Builder builder = Notification.Builder.recoverBuilder(context, notification);
        builder.setChannelId(channelId);

        return builder.build();
    }

    public static boolean isChannelEnabled(NotificationManager notificationManager, String channelId) {
        // A channel that is not defined is treated as enabled.
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
        return channel == null || channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }
}
