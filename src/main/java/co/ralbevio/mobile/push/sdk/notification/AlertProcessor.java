package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.Expandable;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationPayload;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads an SDK push: its "alert" JSON (subject, message, action, expandable and display options)
 * and its "mce" JSON (attribution, mailingId, group), and shows it.
 */
public class AlertProcessor {

    public static void processAlert(Context context, Bundle extras) throws JSONException {
        NotificationDetails details = getNotificationDetails(context, extras);
        NotificationsUtility.showAlert(context, details, alertJson(extras), mceJson(extras));
    }

    private static JSONObject alertJson(Bundle extras) throws JSONException {
        return new JSONObject(extras.getString("alert"));
    }

    private static JSONObject mceJson(Bundle extras) throws JSONException {
        String mce = extras.getString("mce");
        return mce != null ? new JSONObject(mce) : new JSONObject();
    }

    public static NotificationDetails getNotificationDetails(Context context, Bundle extras) throws JSONException {
        JSONObject alert = alertJson(extras);
        final JSONObject mce = mceJson(extras);
        final String subject = alert.optString("subject", null);
        final String message = alert.optString("message", null);
        JSONObject actionJson = alert.optJSONObject(NotificationsUtility.OLD_NOTIFICATION_ACTION_KEY);
        final Action action = actionJson != null ? ActionImpl.fromJSON(actionJson) : null;
        JSONObject expandableJson = alert.optJSONObject("expandable");
        final Expandable expandable = expandableJson != null ? ExpandableImpl.fromJSON(expandableJson) : null;
        final String type = alert.optString("mceType", null);
        final String iconUrl = alert.optString("iconUrl", null);
        final int number = alert.optInt("number", 0);
        final boolean highPriority = alert.optBoolean("highPriority", false);
        final boolean sensitive = alert.optBoolean("sensitive", false);
        final String sound = alert.optString("sound", null);
        final Integer soundId = sound == null ? null
                : context.getResources().getIdentifier(sound, "raw", context.getPackageName());
        final JSONArray vibrate = alert.optJSONArray("vibrate");
        final JSONArray lights = alert.optJSONArray("lights");
        final long[] vibratePattern = vibrate == null ? null : new long[vibrate.length()];
        for (int i = 0; vibratePattern != null && i < vibratePattern.length; i++) {
            vibratePattern[i] = vibrate.getLong(i);
        }
        final int[] lightSettings = lights == null ? null : new int[lights.length()];
        for (int i = 0; lightSettings != null && i < lightSettings.length; i++) {
            lightSettings[i] = lights.getInt(i);
        }
        final MceNotificationPayload payload = new MceNotificationPayload() {
            @Override
            public String getAttribution() {
                return mce.optString("attribution", null);
            }

            @Override
            public String getMailingId() {
                return mce.optString("mailingId", null);
            }

            @Override
            public String getGroup() {
                return mce.optString("group", null);
            }
        };
        return new NotificationDetails() {
            @Override
            public String getSubject() {
                return subject;
            }

            @Override
            public String getMessage() {
                return message;
            }

            @Override
            public Action getAction() {
                return action;
            }

            @Override
            public Expandable getExpandable() {
                return expandable;
            }

            @Override
            public MceNotificationPayload getMceNotificationPayload() {
                return payload;
            }

            @Override
            public String getType() {
                return type;
            }

            @Override
            public String getIconUrl() {
                return iconUrl;
            }

            @Override
            public int getNumber() {
                return number;
            }

            @Override
            public boolean isHighPriority() {
                return highPriority;
            }

            @Override
            public boolean isSensitive() {
                return sensitive;
            }

            @Override
            public Integer getSoundResourceId() {
                return soundId == null || soundId == 0 ? null : soundId;
            }

            @Override
            public boolean isVibrateEnabled() {
                return vibrate != null;
            }

            @Override
            public long[] getVibratePattern() {
                return vibratePattern;
            }

            @Override
            public boolean isLightsEnabled() {
                return lights != null;
            }

            @Override
            public int[] getLights() {
                return lightSettings;
            }
        };
    }
}
