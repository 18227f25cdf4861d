/*
 * Custom push SDK action run when a text notification is tapped. It marks the app as opened from a
 * push and starts MainActivity only if the app is not in the foreground, passing the inbox message
 * id when the payload has one. It sends an inbox-opened event when install is true, lets every
 * notification display, and turns off the SDK's default event.
 */
package com.prinevio.azkarga.presentation.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.notification.ActionImpl;
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxEvents;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.util.Map;

import org.json.JSONObject;

import unnamed.AppStateUtils;
import unnamed.AzkargaLog;

/**
 * Método usado para gestionar las acciones de click en el mensaje recibido de tipo texto
 */

public class WcaNotificacionCustomActionHandler implements MceNotificationAction {

    public final void openMainActivity(Context context) {
        // When the app is already in the foreground nothing is started; FLAG_ACTIVITY_NEW_TASK is
        // required to start an activity from a non-activity context.
        if (!AppStateUtils.isAppInForeground()){
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public final void openInboxMessage(Context context, String inboxId) {
        if (!AppStateUtils.isAppInForeground()){
            Intent intent = new Intent(context, MainActivity.class);
            Bundle b = new Bundle();
            b.putString("inboxMessageId", inboxId);
            intent.putExtras(b);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void handleAction(Context context, String id, String url, String contactId, String from, Map payload, boolean install) {

        // Both flags are set before any launch, even when the app is in the foreground.
        MainActivity.setOpenedFromPush(true);
        AzkargaApplication.getInstance().setOpenedFromNotification(true);

        //get id message inbox
        if (payload != null && payload.get("inboxMessageId") != null) {
            // The payload is a raw Map, so the id value is converted with toString.
            openInboxMessage(context, payload.get("inboxMessageId").toString());
        } else
            openMainActivity(context);

        if (install) {
            InboxEvents.sendInboxNotificationOpenedEvent(context, new ActionImpl(id, url, payload), contactId, from);
        }
    }

    @Override
    public boolean shouldDisplayNotification(Context context, NotificationDetails notificationDetails, Bundle bundle) {
        AzkargaLog.forTag("CustomAction").log("shouldDisplayNotification: ");

        return true;
    }

    @Override
    public boolean shouldSendDefaultEvent(Context context) {
        // Returning false keeps the SDK from sending its default event; the inbox-opened event
        // above is sent only when install is true.
        return false;
    }

    @Override
    public void init(Context context, JSONObject jsonObject) {
        AzkargaLog.forTag("CustomAction").log("init");
        // jsonObject is dereferenced, so init must receive a non-null object.
        AzkargaLog.forTag("CustomAction").log("initOptions %s", jsonObject.toString());
    }

    @Override
    public void update(Context context, JSONObject jsonObject) {
        AzkargaLog.forTag("CustomAction").log("update");
    }
}
