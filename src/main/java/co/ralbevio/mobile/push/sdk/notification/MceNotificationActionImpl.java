package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Map;

import org.json.JSONObject;

/**
 * The standard actions: "url" opens the link, "dial" the dialer with the number, and "openApp"
 * (or any type without a handler) opens the app.
 */
public class MceNotificationActionImpl implements MceNotificationAction {

    private static final String TAG = "MceNotificationActionImpl";

    @Override
    public void handleAction(Context context, String type, String name, String attribution, String mailingId,
                             Map<String, String> payload, boolean fromNotification) {
        String value = payload != null ? payload.get("value") : null;
        Intent intent;
        if ("url".equals(type) && value != null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
        } else if ("dial".equals(type) && value != null) {
            intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value));
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (intent == null) {
            Logger.e(TAG, "No activity for action " + type, "Notif");
            return;
        }
        intent.addFlags(MceSdk.getNotificationsClient().getNotificationsPreference().getFlags(context));
        MceSdk.closeSystemDialogs(context);
        context.startActivity(intent);
    }

    @Override
    public boolean shouldDisplayNotification(Context context, NotificationDetails notificationDetails, Bundle sourceBundle) {
        return true;
    }

    @Override
    public boolean shouldSendDefaultEvent(Context context) {
        return true;
    }

    @Override
    public void init(Context context, JSONObject initOptions) {
    }

    @Override
    public void update(Context context, JSONObject updateOptions) {
    }
}
