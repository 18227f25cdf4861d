package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How the SDK shows notifications: icons, channel, sound, launch flags, grouping and the app's
 * custom layouts.
 */
public class NotificationPreferences extends Preferences {

    private static final String ICON = "notificationIcon";
    private static final String LARGE_ICON = "notificationLargeIcon";
    private static final String CHANNEL_ID = "notificationChannelId";
    private static final String SOUND_ENABLED = "notificationSoundEnabled";
    private static final String FLAGS = "notificationFlags";
    private static final String GROUP_BY_ATTRIBUTION = "groupByAttribution";
    private static final String NOTIFICATIONS_ENABLED = "notificationsEnabled";
    private static final String DEFAULT_NOTIFICATIONS_ENABLED = "defaultNotificationsEnabled";
    private static final String CUSTOM_LAYOUT_PREFIX = "customLayout_";
    public static final String DEFAULT_CHANNEL_ID = "mce_default";

    public static int getIcon(Context context) {
        return getInt(context, ICON, context.getApplicationInfo().icon);
    }

    public static void setIcon(Context context, int icon) {
        setInt(context, ICON, icon);
    }

    public static int getLargeIcon(Context context) {
        return getInt(context, LARGE_ICON, 0);
    }

    public static void setLargeIcon(Context context, int icon) {
        setInt(context, LARGE_ICON, icon);
    }

    public static String getNotificationChannelId(Context context) {
        return getString(context, CHANNEL_ID, DEFAULT_CHANNEL_ID);
    }

    public static void setNotificationChannelId(Context context, String channelId) {
        setString(context, CHANNEL_ID, channelId);
    }

    public static boolean isSoundEnabled(Context context) {
        return getBoolean(context, SOUND_ENABLED, true);
    }

    public static int getFlags(Context context) {
        return getInt(context, FLAGS, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    public static boolean isGroupByAttribution(Context context) {
        return getBoolean(context, GROUP_BY_ATTRIBUTION, false);
    }

    public static void setGroupByAttribution(Context context, boolean group) {
        setBoolean(context, GROUP_BY_ATTRIBUTION, group);
    }

    public static boolean isNotificationsEnabled(Context context) {
        return getBoolean(context, NOTIFICATIONS_ENABLED, true);
    }

    public static boolean isDefaultNotificationsEnabled(Context context) {
        return getBoolean(context, DEFAULT_NOTIFICATIONS_ENABLED, true);
    }

    public static NotificationsUtility.CustomLayout getCustomNotificationLayout(Context context, String name) {
        String json = getString(context, CUSTOM_LAYOUT_PREFIX + name, null);
        try {
            return json == null ? null : NotificationsUtility.CustomLayout.fromJSON(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public static void setCustomNotificationLayout(Context context, String name, NotificationsUtility.CustomLayout layout) {
        try {
            setString(context, CUSTOM_LAYOUT_PREFIX + name, layout.toJSON().toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
