package co.ralbevio.mobile.push.sdk.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A tap on a notification or one of its buttons (before Android 12; from 12 on
 * NotificationProcessingActivity gets it): the notification is cancelled, the action registered
 * for its type runs, and the tap is reported as a "simpleNotification" event and broadcast.
 */
public class NotifActionReceiver extends BroadcastReceiver {

    private static final String TAG = "NotifActionReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        handle(context, intent);
    }

    static void handle(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        String type = intent.getStringExtra(NotificationsUtility.ACTION_TYPE_EXTRA);
        String name = intent.getStringExtra(NotificationsUtility.ACTION_NAME_EXTRA);
        String attribution = intent.getStringExtra(NotificationsUtility.ATTRIBUTION_EXTRA);
        String mailingId = intent.getStringExtra(NotificationsUtility.MAILING_ID_EXTRA);
        Map<String, String> payload = new HashMap<>();
        Bundle payloadBundle = intent.getBundleExtra(NotificationsUtility.ACTION_PAYLOAD_EXTRA);
        if (payloadBundle != null) {
            for (String key : payloadBundle.keySet()) {
                payload.put(key, String.valueOf(payloadBundle.get(key)));
            }
        }
        if (intent.hasExtra("mce.notif.id")) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(intent.getIntExtra("mce.notif.id", 0));
        }
        Logger.d(TAG, "Notification action " + type + " " + name + " " + payload, "Notif");
        MceNotificationAction action = MceNotificationActionRegistry.getNotificationAction(context, type);
        action.handleAction(context, type, name, attribution, mailingId, payload, true);

        if (action.shouldSendDefaultEvent(context)) {
            List<Attribute> attributes = new ArrayList<>();
            if (name != null) {
                attributes.add(new StringAttribute("name", name));
            }
            for (Map.Entry<String, String> entry : payload.entrySet()) {
                attributes.add(new StringAttribute(entry.getKey(), entry.getValue()));
            }
            MceSdk.getQueuedEventsClient().sendEvent(context, new Event("simpleNotification", type, new Date(), attributes, attribution, mailingId));
        }
        Bundle feedback = new Bundle();
        feedback.putLong("co.ralbevio.mobile.push.sdk.EVENT_TIME", System.currentTimeMillis());
        feedback.putString("co.ralbevio.mobile.push.sdk.PUSH_TYPE", "simpleNotification");
        feedback.putString("co.ralbevio.mobile.push.sdk.ACTION_TYPE", type);
        feedback.putString("co.ralbevio.mobile.push.sdk.ACTION_VALUE", payload.get("value"));
        MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.NOTIFICATION_ACTION, feedback, null);
    }
}
