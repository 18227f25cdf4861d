package co.ralbevio.mobile.push.sdk.api.notification;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

import org.json.JSONObject;

/**
 * A notification type registered by a plug-in; a push of that type is handed to it instead of
 * being shown by the SDK.
 */
public interface MceNotificationType {

    void init(Context context, JSONObject initOptions);

    Notification createNotification(Context context, Bundle extras, NotificationDetails notificationDetails,
                                    int smallIcon, int notificationFlags, UUID notificationUuid);
}
