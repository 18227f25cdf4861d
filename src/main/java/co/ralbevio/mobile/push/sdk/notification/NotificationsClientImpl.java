package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.notification.NotificationsClient;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;

/**
 * Notification settings, kept in NotificationPreferences.
 */
public class NotificationsClientImpl implements NotificationsClient {

    private final NotificationsPreference preference = new NotificationsPreference() {
        @Override
        public int getIcon(Context context) {
            return NotificationPreferences.getIcon(context);
        }

        @Override
        public void setIcon(Context context, int icon) {
            NotificationPreferences.setIcon(context, icon);
        }

        @Override
        public int getLargeIcon(Context context) {
            return NotificationPreferences.getLargeIcon(context);
        }

        @Override
        public void setLargeIcon(Context context, int icon) {
            NotificationPreferences.setLargeIcon(context, icon);
        }

        @Override
        public String getNotificationChannelId(Context context) {
            return NotificationPreferences.getNotificationChannelId(context);
        }

        @Override
        public void setNotificationChannelId(Context context, String channelId) {
            NotificationPreferences.setNotificationChannelId(context, channelId);
        }

        @Override
        public boolean isSoundEnabled(Context context) {
            return NotificationPreferences.isSoundEnabled(context);
        }

        @Override
        public int getFlags(Context context) {
            return NotificationPreferences.getFlags(context);
        }

        @Override
        public void setGroupByAttribution(Context context, boolean groupByAttribution) {
            NotificationPreferences.setGroupByAttribution(context, groupByAttribution);
        }
    };

    @Override
    public NotificationsPreference getNotificationsPreference() {
        return preference;
    }

    @Override
    public boolean isDefaultNotificationsEnabled(Context context) {
        return NotificationPreferences.isDefaultNotificationsEnabled(context);
    }

    @Override
    public boolean isNotificationEnabled(Context context) {
        return NotificationPreferences.isNotificationsEnabled(context);
    }
}
