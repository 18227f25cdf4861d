package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

/**
 * Whether the SDK shows notifications, and how.
 */
public interface NotificationsClient {

    NotificationsPreference getNotificationsPreference();

    boolean isDefaultNotificationsEnabled(Context context);

    boolean isNotificationEnabled(Context context);
}
