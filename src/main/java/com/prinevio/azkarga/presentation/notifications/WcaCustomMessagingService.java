/*
 * Handles incoming FCM messages and shows them as system notifications. Data messages the push SDK
 * recognizes go to the SDK; other data messages show their "messageText" entry, and
 * notification-only messages show their body. Each notification is posted on a high-importance
 * channel whose id and name come from the channelId and channelName fields, and it increments a
 * stored counter that becomes the notification number. Every notification uses id 1, so each one
 * replaces the previous. generateInternalNotification posts the same kind of notification through
 * a supplied context, with an "idPR" extra.
 */
package com.prinevio.azkarga.presentation.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import co.ralbevio.mobile.push.sdk.api.fcm.FcmApi;
import co.ralbevio.mobile.push.sdk.messaging.fcm.FcmMessagingService;

import com.google.firebase.messaging.RemoteMessage;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

public class WcaCustomMessagingService extends FcmMessagingService {

    /**
     * Both are null until onMessageReceived or generateInternalNotification sets them, and channel
     * creation and showNotification read them, so one of those must run first.
     */
    public String channelName, channelId;

    /**
     * Does nothing below Android O, where channels do not exist; on newer versions, creating a
     * channel with an existing id does not reset the user's sound or importance settings.
     */
    public final void createNotificationChannel2() {
        NotificationChannel mChannel;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

            mChannel.setShowBadge(true);
            mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),null);
            getManager().createNotificationChannel(mChannel);
        }

    }

    public Notification.Builder createNotification(String notificationMessage, String channelId) {
        return buildNotification(notificationMessage, channelId);
    }

    public final Notification.Builder buildNotification(String notificationMessage, String channelId) {

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the intent fire only once; FLAG_IMMUTABLE is required for apps
        // targeting Android 12 or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // Read, add one, write back: a stored count of 4 becomes 5, which is saved and shown as
        // the notification number.
        int countGraph = 1+ GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).getNotificationCount();
        GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setNotificationCount(countGraph);

        return new Notification.Builder(getApplicationContext(), channelId)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(notificationMessage)
                .setSmallIcon(R.drawable.ic_notification_init)
                .setAutoCancel(true)
                .setNumber(countGraph)
                .setContentIntent(pendingIntent);
    }

    public final Notification.Builder buildNotificationWithId(String notificationMessage, String channelId, Context context, long id) {

        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("idPR",id);
        // Request code 0 matches buildNotification's, and FLAG_UPDATE_CURRENT makes an existing
        // matching PendingIntent take this call's "idPR" extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        int countGraph = 1+ GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).getNotificationCount();
        GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).setNotificationCount(countGraph);

        return new Notification.Builder(context, channelId)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(notificationMessage)
                .setSmallIcon(R.drawable.ic_notification_init)
                .setAutoCancel(true)
                .setNumber(countGraph)
                .setContentIntent(pendingIntent);
    }

    /**
     * Handle FCM messages.
     * Called when a message is received.
     *
     * @param remoteMessage FCM message body received.
     */

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Set on each message so the channel fields are not null when showNotification runs.
        this.channelName = "RECARGA PUBLICA PRINEVIO";
        this.channelId = "RECARGA PUBLICA PRINEVIO";

        if (!remoteMessage.getData().isEmpty()) {
            //remote data message
            try {
                // Acoustic FCM messages are handled by the SDK
                if (FcmApi.isFcmMessage(remoteMessage)) {
                    FcmApi.handleMceFcmMessage(getApplicationContext(), remoteMessage);
                } else {
                    // not data message from Acoustic  -> managed as text message
                    String messageText = remoteMessage.getData().get("messageText");
                    sendNotificationFirebase(messageText);
                }
            } catch (Exception e) {
                // errors while handling the message are ignored
            }
        } else {
            //normal notification message text ->  managed default
            handleNotificationMessage(remoteMessage);
        }
    }

    public final void handleNotificationMessage(RemoteMessage remoteMessage) {
        // A message with neither data nor a notification payload is dropped.
        if (remoteMessage.getNotification() != null) {
            String body = remoteMessage.getNotification().getBody();
            showNotification(body);
        }
    }

    public void sendNotificationFirebase(String messageBody) {
        showNotification(messageBody);
    }

    public final void showNotification(String messageBody){
        createNotificationChannel2();
        Notification.Builder notificationBuilder = createNotification(messageBody, this.channelId);
        // Id 1 is reused for every notification, so a new one replaces the one still shown, while
        // the number keeps growing.
        getManager().notify(1, notificationBuilder.build());
    }

    /**
     * Cached by getManager and getManagerWithContext and shared by both notification paths.
     */
    public NotificationManager notificationManager;

    public void generateInternalNotification(String messageBody, Context context, long id) {
        NotificationChannel mChannel;
        // Sets the channel fields itself, so this path does not depend on onMessageReceived having
        // run.
        this.channelName = "RECARGA PUBLICA PRINEVIO";
        this.channelId = "RECARGA PUBLICA PRINEVIO";

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

            mChannel.setShowBadge(true);
            mChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),null);

            // The manager comes from the supplied context rather than the service's own.
            notificationManager = getManagerWithContext(context);
            notificationManager.createNotificationChannel(mChannel);
        }

        Notification.Builder notificationBuilder = buildNotificationWithId(messageBody, this.channelId, context, id);
        notificationManager.notify(1, notificationBuilder.build());
    }

    /**
     * Only the first lookup happens; later calls return the cached manager regardless of which
     * method or context created it.
     */
    public NotificationManager getManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public NotificationManager getManagerWithContext(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
}
