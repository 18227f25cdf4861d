/*
 * Receives push SDK broadcasts and, for many of them, only writes what arrived to the log under
 * the class-name tag. Two paths do more. A completed registration starts an inbox sync. A
 * delivered message also triggers work when its action payload carries both an inbox message id
 * and an owner value and the message is not yet stored locally: it is queued for loading, then a
 * sync runs and the app moves to the notifications screen. That move goes through the static
 * MainActivity reference, which all receivers share and which is set from outside; while it is
 * null, a pending-navigation flag on the application is set instead.
 */
package com.prinevio.azkarga.presentation.notifications;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import co.ralbevio.mobile.push.sdk.api.MceBroadcastReceiver;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.message.MessageSync;
import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxMessageProcessor;
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxMessageReference;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.notifications.NotificationsFragment;

import java.util.Date;
import java.util.List;

import unnamed.AzkargaLog;

/*
 Gestiona las interacciones con las notificaciones push (mensajes de texto)
*/

public class WcaBroadCastNotifier extends MceBroadcastReceiver {

    /**
     * Static, so one activity reference is seen by every receiver instance;
     * navigateToNotifications reads it through getMainActivity and treats null as no screen
     * available.
     */
    public static MainActivity mainActivity;
    public static final String logTag = WcaBroadCastNotifier.class.getName();
    public static final String ON_MESSAGE_ACOUSTIC = "ON_MESSAGE_ACOUSTIC";


    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    /**
     * Until this is called with a live activity, a matching message only sets the
     * pending-navigation flag instead of navigating.
     */
    public static void setMainActivity(MainActivity mainActivity) {
        WcaBroadCastNotifier.mainActivity = mainActivity;
    }


    @Override
    public void onSessionStart(Context context, Date startTime) {
        AzkargaLog.forTag(logTag).log("-- SDK session started");
        AzkargaLog.forTag(logTag).log("%s%s", "Date is: ", startTime);
    }

    @Override
    public void onSessionEnd(Context context, Date endTime, long sessionDuration) {
        AzkargaLog.forTag(logTag).log("-- SDK session ended");
        AzkargaLog.forTag(logTag).log("%s%s", "Date is: ", endTime);
        AzkargaLog.forTag(logTag).log("Session duration is: %s", sessionDuration);
    }

    @Override
    public void onSdkRegistered(Context context) {
        // Obtener los detalles de registro
        AzkargaLog.forTag("TAG").log(logTag);
        // These labels are passed as the first %s argument, so each line reads as the label
        // followed by the id.
        String userId = "User ID is: ";
        String channelId = "Channel ID is: ";
        RegistrationDetails regDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);

        // Each registration triggers an inbox sync; its outcome is reported only through the
        // callbacks in syncInbox, not here.
        syncInbox();

        AzkargaLog.forTag(logTag).log("-- SDK registered");
        AzkargaLog.forTag(logTag).log("%s%s", channelId, regDetails.getChannelId());
        AzkargaLog.forTag(logTag).log("%s%s", userId, regDetails.getUserId());
    }

    @Override
    public void onMessagingServiceRegistered(Context context) {

    }

    @Override
    public void onSdkRegistrationUpdated(Context context) {
        // The update and change callbacks log the same registration details and differ only in
        // their heading line.
        RegistrationDetails regDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        String userId = "User ID is: ";
        String channelId = "Channel ID is: ";
        AzkargaLog.forTag(logTag).log("-- SDK registration updated");
        AzkargaLog.forTag(logTag).log("%s%s", channelId, regDetails.getChannelId());
        AzkargaLog.forTag(logTag).log("%s%s", userId, regDetails.getUserId());
    }

    @Override
    public void onSdkRegistrationChanged(Context context) {
        RegistrationDetails regDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        String userId = "User ID is: ";
        String channelId = "Channel ID is: ";
        AzkargaLog.forTag(logTag).log("-- SDK registration changed");
        AzkargaLog.forTag(logTag).log("%s%s", channelId, regDetails.getChannelId());
        AzkargaLog.forTag(logTag).log("%s%s", userId, regDetails.getUserId());
    }

    @Override
    public void onIllegalNotification(Context context, Intent notification) {
        AzkargaLog.forTag(logTag).log("-- Illegal SDK notification received");
    }

    @Override
    public void onNonMceBroadcast(Context context, Intent broadcasted) {
        AzkargaLog.forTag(logTag).log("-- Non SDK broadcast received");
    }

    /**
     * Produces one log line that wraps all events in braces, with each event in its own braces and
     * its attributes rendered by attributesToString; a null or empty list gives "{}".
     */
    @Override
    public void onEventsSend(Context context, List<Event> eventsReported) {
        AzkargaLog.forTag(logTag).log("-- Events were sent");
        StringBuilder stringBuilder = new StringBuilder("{");
        if (eventsReported != null && !eventsReported.isEmpty()) {
            Event event = eventsReported.get(0);
            stringBuilder.append("{type = ")
                    .append(event.getType())
                    .append(", name = ")
                    .append(event.getName())
                    .append(", timestamp = ")
                    .append(event.getTimestamp())
                    .append(", attributes = ")
                    .append(attributesToString(event.getAttributes()))
                    .append(", attribution = ")
                    .append(event.getAttribution())
                    .append("}");
            // Index 0 was written above; later events are appended directly after it with no
            // separator, so two events give "{{type = a, ...}{type = b, ...}}".
            for (int i = 1; i < eventsReported.size(); i++) {
                event = eventsReported.get(i);
                stringBuilder.append("{type = ")
                        .append(event.getType())
                        .append(", name = ")
                        .append(event.getName())
                        .append(", timestamp = ")
                        .append(event.getTimestamp())
                        .append(", attributes = ")
                        .append(attributesToString(event.getAttributes()))
                        .append(", attribution = ")
                        .append(event.getAttribution())
                        .append("}");
            }
        }
        stringBuilder.append("}");
        AzkargaLog.forTag(logTag).log("Events: %s", stringBuilder.toString());
    }

    @Override
    public void onMessage(Context context, NotificationDetails notificationDetails, Bundle extras) {
        // A null details object is ignored entirely; otherwise subject and message are always
        // logged, even when no inbox work follows.
        if (notificationDetails != null) {
            AzkargaLog.forTag(logTag).log("-- SDK delivery channel message received");
            AzkargaLog.forTag(logTag).log("Subject is: %s", notificationDetails.getSubject());
            AzkargaLog.forTag(logTag).log("Message is: %s", notificationDetails.getMessage());
            Action action = notificationDetails.getAction();
            // Both payload keys are required; a message with only one of them is logged but not
            // queued.
            if (action != null && action.getPayloadValue("inboxMessageId") != null && action.getPayloadValue("value") != null) {
                String idNotification = action.getPayloadValue("inboxMessageId");
                String idOwner = action.getPayloadValue("value");

                // The "value" entry is used as the owner id and is passed first, before the inbox
                // message id.
                InboxMessageReference messageRef = new InboxMessageReference(idOwner, idNotification);
                // The local database check means a message that is already stored does not trigger
                // another sync or navigation.
                if (messageRef.hasReference() && messageRef.getMessageFromDb(context) == null) {
                    // The reference is queued before syncInbox is called.
                    InboxMessageProcessor.addMessageToLoad(messageRef);
                    syncInbox();
                    navigateToNotifications(getMainActivity());
                }
            }
        }
    }

    @Override
    public void onNotificationAction(Context context, Date timestamp, String actionId, String contactId, String utcId) {
        // Logs each argument in turn under a fixed label.
        AzkargaLog.forTag(logTag).log("-- SDK notification clicked");
        AzkargaLog.forTag(logTag).log("%s%s", "Date is: ", timestamp);
        AzkargaLog.forTag(logTag).log("Push type is: %s", actionId);
        AzkargaLog.forTag(logTag).log("Action type is: %s", contactId);
        AzkargaLog.forTag(logTag).log("Action values is: %s", utcId);
    }

    @Override
    public void onC2dmError(Context context, String errorId) {
        AzkargaLog.forTag(logTag).log("ErrorId: %s", errorId);
    }

    @Override
    public void onAttributesOperation(Context context, AttributesOperation attributesAction) {
        // Attribute keys take precedence: when getAttributeKeys is non-null, the full attributes
        // are not logged, even if present.
        AzkargaLog.forTag(logTag).log("-- Attributes operation performed");
        AzkargaLog.forTag(logTag).log("Type is: %s", attributesAction.getType());
        if (attributesAction.getAttributeKeys() != null) {
            AzkargaLog.forTag(logTag).log("Keys: %s", attributesAction.getAttributeKeys());
        } else {
            if (attributesAction.getAttributes() != null) {
                AzkargaLog.forTag(logTag).log("Attributes: %s", attributesToString(attributesAction.getAttributes()));
            }
        }
    }

    /**
     * Renders attributes as comma-separated entries inside braces; null gives the string "null"
     * and an empty list gives "{}". For two attributes a=1 and b=2 of type t, the result is
     * "{{type = t, key = a, value = 1}, {type = t, key = b, value = 2}}".
     */
    public final String attributesToString(List<Attribute> attributes) {
        if (attributes != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("{");
            if (!attributes.isEmpty()) {
                Attribute attribute = attributes.get(0);
                stringBuilder.append("{type = ")
                        .append(attribute.getType())
                        .append(", key = ")
                        .append(attribute.getKey())
                        .append(", value = ")
                        .append(attribute.getValue())
                        .append("}");
                // Entries after the first are prefixed with ", ", so no separator leads the list.
                for (int i = 1; i < attributes.size(); i++) {
                    attribute = attributes.get(i);
                    stringBuilder.append(", {type = ")
                            .append(attribute.getType())
                            .append(", key = ")
                            .append(attribute.getKey())
                            .append(", value = ")
                            .append(attribute.getValue())
                            .append("}");
                }
            }
            stringBuilder.append("}");
            return stringBuilder.toString();
        } else {
            return "null";
        }
    }


    @Override
    public void onInboxCountUpdate(Context context) {
        /**
         * Override this method to update the inbox counter, or perform some other action resulting
         * from a change to an inbox message.
         */
    }

    @Override
    public void onActionNotRegistered(Context context, String _class_) {
        /**
         * This method is called if the class for an action type does not implement the
         * MceNotificationAction interface.
         */
    }

    @Override
    public void onActionNotYetRegistered(Context context, String className) {
        /**
         * This method is called if the class for an action type is not yet registered.
         */
    }

    @Override
    public void onLocationEvent(Context context, MceLocation location, EventBroadcastHandler.LocationType locationType, EventBroadcastHandler.LocationEventType locationEventType) {
        // Reads location, locationType and locationEventType without null checks, so all three
        // must be non-null.
        AzkargaLog.forTag(logTag).log("Location event:  " + locationType.name() + " " + locationEventType.name()
                + " id = " + location.getId());
    }

    @Override
    public void onLocationUpdate(Context context, Location location) {
        // The Location is logged through its string form.
        AzkargaLog.forTag(logTag).log("Location was updated %s", location);
    }

    /**
     * With an activity, clears the pending flag and waits one second. After the wait it refreshes
     * the notifications list if that screen is showing, or otherwise calls
     * requestLocationPermission2 on the activity.
     */
    public final void navigateToNotifications(MainActivity activity) {
        if (activity != null) {
            AzkargaApplication.getInstance().setPendingNotificationsNavigation(false);
            // The fragment is read before the delay, so the check in onFinish uses the fragment
            // shown at call time, not the one shown when the timer ends.
            Fragment secondaryFragment = activity.getSecondaryFragment();
            // Equal total and interval give a single wait of about one second; onTick does nothing
            // and onFinish runs once. Android's CountDownTimer posts through a Handler, so this
            // needs a thread with a Looper.
            new CountDownTimer(1000, 1000) {
                public void onTick(long millisUntilFinished) {}

                public void onFinish() {
                    if (secondaryFragment instanceof NotificationsFragment) {
                        NotificationsFragment.Companion.refresh(((NotificationsFragment) secondaryFragment).getContext());
                    } else {
                        activity.requestLocationPermission2();
                    }
                }
            }.start();
        }else {
            // No screen to show them yet, so remember to open the notifications later
            AzkargaApplication.getInstance().setPendingNotificationsNavigation(true);
        }
    }

    /**
     * Syncs the SDK message inbox using the application context, so no activity is needed; both
     * outcomes are only logged, with no retry.
     */
    public final void syncInbox() {
        MessageSync.syncMessages(AzkargaApplication.getAppContext(), new OperationCallback<MessageSync.SyncReport>() {
            @Override
            public void onSuccess(MessageSync.SyncReport syncReport, OperationResult operationResult) {
                AzkargaLog.forTag("SyncNotificationsInbox").log("onSuccess");
            }
            @Override
            public void onFailure(MessageSync.SyncReport syncReport, OperationResult operationResult) {
                AzkargaLog.forTag("SyncNotificationsInbox").log("OnFailure");
            }
        });
    }
}
