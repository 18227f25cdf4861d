package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;

/**
 * How the SDK shows notifications: icons, channel, sound, intent flags and grouping.
 */
public interface NotificationsPreference {

    int getIcon(Context context);

    void setIcon(Context context, int icon);

    int getLargeIcon(Context context);

    void setLargeIcon(Context context, int icon);

    String getNotificationChannelId(Context context);

    void setNotificationChannelId(Context context, String channelId);

    boolean isSoundEnabled(Context context);

    int getFlags(Context context);

    void setGroupByAttribution(Context context, boolean groupByAttribution);
}
