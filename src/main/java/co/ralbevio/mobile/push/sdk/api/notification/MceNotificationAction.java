package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONObject;

/**
 * Handles one type of notification action, such as "openApp", "url" or an app's own type,
 * registered in MceNotificationActionRegistry.
 */
public interface MceNotificationAction {

    void handleAction(Context context, String type, String name, String attribution, String mailingId,
                      Map<String, String> payload, boolean fromNotification);

    boolean shouldDisplayNotification(Context context, NotificationDetails notificationDetails, Bundle sourceBundle);

    boolean shouldSendDefaultEvent(Context context);

    void init(Context context, JSONObject initOptions);

    void update(Context context, JSONObject updateOptions);
}
