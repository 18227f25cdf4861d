package co.ralbevio.mobile.push.sdk.notification;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * The "report" alert action: tells the backend, as a "report" event of the push's mailing, that the
 * push reached this device.
 */
public class ReportAlertAction implements MceNotificationAction {

    @Override
    public void handleAction(Context context, String type, String name, String attribution, String mailingId,
                             Map<String, String> payload, boolean fromNotification) {
        MceSdk.getQueuedEventsClient().sendEvent(context, new Event("report", name != null ? name : type, new Date(),
                Collections.emptyList(), attribution, mailingId));
    }

    @Override
    public boolean shouldDisplayNotification(Context context, NotificationDetails notificationDetails, Bundle sourceBundle) {
        return false;
    }

    @Override
    public boolean shouldSendDefaultEvent(Context context) {
        return false;
    }

    @Override
    public void init(Context context, JSONObject initOptions) {
    }

    @Override
    public void update(Context context, JSONObject updateOptions) {
    }
}
