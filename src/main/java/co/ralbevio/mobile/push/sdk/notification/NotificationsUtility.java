/*
 * Builds and posts Android status-bar notifications from push alert data, with a tap action and
 * optional expandable content: big text, big picture, or an app-registered custom RemoteViews
 * layout with clickable buttons. showAlert is the entry point: it refreshes the stored OS
 * permission state, lets registered action implementations veto display, builds the Notification,
 * and hands it to postCreate, which applies sound, vibration and lights, posts it, and may add a
 * group summary. Every tap target is a PendingIntent from createActionPendingIntent, carrying
 * extras built by getActionExtras. Custom layouts are registered by name through setCustomLayout
 * and stored as CustomLayout/CustomAction JSON.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.event.ApplicationEvent;
import co.ralbevio.mobile.push.sdk.api.notification.Action;
import co.ralbevio.mobile.push.sdk.api.notification.Expandable;
import co.ralbevio.mobile.push.sdk.api.notification.ExpandableType;
import co.ralbevio.mobile.push.sdk.api.notification.MceInputNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationPayload;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationType;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationTypeRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.NotificationCompat;
import unnamed.OsNotificationStatus;

public final class NotificationsUtility {
    /**
     * Extras keys that getActionExtras writes into every action intent: action type, action name,
     * the nested payload bundle, attribution and mailing id. They are public so code handling the
     * intent can read the same keys back.
     */
    public static final String ACTION_TYPE_EXTRA = "MCE.notif.type";
    public static final String ACTION_NAME_EXTRA = "MCE.notif.name";
    public static final String ACTION_PAYLOAD_EXTRA = "MCE.payload";
    public static final String ATTRIBUTION_EXTRA = "MCE.attribution";
    public static final String MAILING_ID_EXTRA = "MCE.mailingId";

    public static final String OLD_NOTIFICATION_ACTION_KEY = "action";
    public static final String OLD_EXPANDABLE_ACTIONS_KEY = "actions";

    private static final String TAG = "NotificationsUtility";
    /**
     * Used twice under the same name: as the key read from the incoming alert JSON in showAlert,
     * and as the extras key that createNotificationWithNewAPI reads as the channel override.
     */
    private static final String ANDROID_NOTIFICATION_CHANNEL = "android_notification_channel";
    private static final int MAX_ACTIONS_PER_EXPANDABLE = 3;

    /**
     * Adds a text-only button through the three-argument addAction; icon 0 means the button has no
     * icon. addExpandable calls this only when isAndroidNorAbove is false.
     */
    private static Notification.Builder addActionToBuilderApi16To22(
            Notification.Builder notificationBuilder, String actionName,
            PendingIntent pendingIntent) {
        return notificationBuilder.addAction(0, actionName, pendingIntent);
    }

    /**
     * Builds the action with a null icon. For input actions it attaches a RemoteInput keyed
     * "mce.input.value", so the user can type text straight into the notification; the button
     * label doubles as the input hint.
     */
    private static Notification.Builder addActionToBuilderApi23AndAbove(
            Notification.Builder notificationBuilder, String actionName,
            PendingIntent pendingIntent, boolean isInputAction) {
        Notification.Action.Builder actionBuilder = new Notification.Action.Builder(
                null, actionName, pendingIntent);

        // Both conditions must hold; with isAndroidNorAbove's current body, isInputAction alone
        // decides whether the RemoteInput is attached.
        if (isInputAction && isAndroidNorAbove()) {
            RemoteInput remoteInput = new RemoteInput.Builder("mce.input.value")
                    .setLabel(actionName)
                    .build();
            actionBuilder.addRemoteInput(remoteInput);
        }
        return notificationBuilder.addAction(actionBuilder.build());
    }

    /**
     * Applies the expandable's style first, then one button per expandable action. Only the text
     * and image types change the style; any other type leaves the builder's style as it was.
     * Notification.Builder setters return the same builder, so the reassignments change the
     * caller's builder too and nothing needs to be returned.
     */
    private static void addExpandable(Notification.Builder notificationBuilder, Expandable expandable,
                                      MceNotificationPayload mceNotificationPayload,  Context context,
                                      Bundle extras, int notificationFlags, Class<?> activityToStartClass,
                                      UUID notificationId) {
        switch (expandable.getType()) {
            case text:
                Logger.d(TAG, "Adding text expandable with: " + expandable.getValue());
                notificationBuilder = notificationBuilder.setStyle(new Notification.BigTextStyle().bigText(expandable.getValue()));
                break;

            case image:
                Logger.d(TAG, "Adding image expandable with: " + expandable.getValue());
                // The picture is downloaded synchronously on the calling thread. If the download
                // or decode fails, getBitmapFromURL returns null and that null is passed to
                // bigPicture.
                notificationBuilder = notificationBuilder.setStyle(new Notification.BigPictureStyle().bigPicture(getBitmapFromURL(expandable.getValue())));
                break;

        }

        if (expandable.getActions() != null){
            Logger.d(TAG, "Adding " + expandable.getActions().length + " actions");
            // Buttons are added in array order, and every one gets its own PendingIntent. All of
            // them carry the same notification id, so whichever button is pressed, the handler can
            // address the one posted notification.
            for (int i = 0; i < expandable.getActions().length; i++){
                // The cancel flag is always false on this path; whether the action takes input
                // only affects whether a RemoteInput is attached below.
                PendingIntent pendingIntent = createActionPendingIntent(context, extras, expandable.getActions()[i], mceNotificationPayload, notificationFlags, activityToStartClass, notificationId.toString(), false);

                Logger.d(TAG, "Adding notification #" + i + ".  type: " + expandable.getActions()[i].getType());
                if (isAndroidNorAbove()){
                    boolean isInputAction = false;
                    // The lookup is by the action's type string. A null result or a non-input
                    // implementation produces an ordinary button.
                    MceNotificationAction notificationAction = MceNotificationActionRegistry.getNotificationAction(context, expandable.getActions()[i].getType());
                    if (notificationAction != null && notificationAction instanceof MceInputNotificationAction){
                        isInputAction = true;
                    }

                    notificationBuilder = addActionToBuilderApi23AndAbove(notificationBuilder, expandable.getActions()[i].getName(), pendingIntent, isInputAction);
                }
                else{
                    notificationBuilder = addActionToBuilderApi16To22(notificationBuilder, expandable.getActions()[i].getName(), pendingIntent);
                }
            }
        }
    }

    /**
     * Compares the stored OS notification permission flag with the current OS state. On a change
     * it stores the new value and queues a "uiPushEnabled" or "uiPushDisabled" event. Example:
     * stored true, OS now off, so it stores false and queues "uiPushDisabled"; the next call finds
     * both false and sends nothing. Calls are synchronized on the class, so two concurrent calls
     * cannot both see the old value and queue the event twice. Any exception is logged and
     * swallowed, which leaves the stored flag unchanged.
     */
    public synchronized static void checkOsNotificationsStatus(Context context){
        try {
            SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);

            // Until registration completes, the stored flag is neither read nor updated, so
            // showAlert works from whatever value was stored before.
            if (!SdkState.REGISTERED.equals(sdkState)){
                // if there is still no MCE registration - don't check status yet
                return;
            }

            OsNotificationStatus notificationStatus = OsNotificationStatus.from(context);

            boolean oldOsNotificationsState = SdkPreferences.isOsNotificationsEnabled(context);
            boolean newOsNotificationsState = notificationStatus.isEnabled();

            if (newOsNotificationsState != oldOsNotificationsState){
                Logger.d(TAG, "Notifications state updated to " + newOsNotificationsState);

                SdkPreferences.setOsNotificationsEnabled(context, newOsNotificationsState);
                // The event is stamped with the current time; its third argument is null.
                ApplicationEvent event = new ApplicationEvent(newOsNotificationsState ? "uiPushEnabled" : "uiPushDisabled", new Date(System.currentTimeMillis()), null);
                MceSdk.getQueuedEventsClient().sendEvent(context, event);
            }
        }
        catch (Exception e){
            Logger.e(TAG, "Failed to check notifications status", e);
        }

    }

    /**
     * Wraps getActionExtras' bundle, the launch flags, the activity class, the notification id and
     * the cancel flag in an intent. Below Android 12 (S) the intent is a broadcast to
     * NotifActionReceiver. From S on it launches NotificationProcessingActivity directly, because
     * Android 12 blocks activity starts from a receiver or service that a notification tap
     * triggered.
     */
    public static PendingIntent createActionPendingIntent(Context context, Bundle extras, Action action, MceNotificationPayload mceNotificationPayload, int notificationFlags, Class<?> activityToStartClass, String notificationId, boolean isInputAction) {
        Bundle actionExtras = NotificationsUtility.getActionExtras(extras, action, mceNotificationPayload);
        Logger.d(TAG, "NotificationsUtility: createActionPendingIntent actionExtras" + actionExtras);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            Intent intent = new Intent(context, NotifActionReceiver.class);
            intent.putExtras(actionExtras);
            intent.putExtra("co.ralbevio.mobile.push.sdk.NOTIF_ACTION_FLAGS", notificationFlags);
            intent.putExtra("co.ralbevio.mobile.push.sdk.NOTIF_ACTION_CLASS", activityToStartClass);
            // The id is String.hashCode of the UUID text, the same value postCreate passes to
            // notify, so the intent's handler can address the posted notification.
            Logger.d(TAG, "Setting action intent notifID: " + notificationId.hashCode() + " for action " + action.getName());
            intent.putExtra("mce.notif.id", notificationId.hashCode());
            intent.putExtra("mce.notif.cancel", isInputAction);

            // Extras are ignored when two PendingIntents are matched, so a fixed request code
            // would make each new action reuse the first intent's extras. A random request code
            // keeps each button's PendingIntent separate.
            return PendingIntent.getBroadcast(context, UUID.randomUUID().hashCode(), intent, 0);
        }

        Intent intent = new Intent(context, NotificationProcessingActivity.class);
        intent.putExtras(actionExtras);
        intent.putExtra("co.ralbevio.mobile.push.sdk.NOTIF_ACTION_FLAGS", notificationFlags);
        intent.putExtra("co.ralbevio.mobile.push.sdk.NOTIF_ACTION_CLASS", activityToStartClass);
        Logger.d(TAG, "Setting action intent notifID: " + notificationId.hashCode() + " for action " + action.getName());
        intent.putExtra("mce.notif.id", notificationId.hashCode());
        intent.putExtra("mce.notif.cancel", isInputAction);

        // FLAG_ONE_SHOT lets the intent be sent only once. From Android 12 every PendingIntent
        // must declare its mutability, which FLAG_IMMUTABLE does.
        return PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Creates a platform builder with no channel; setLolipopNotification assigns the channel
     * later. A non-empty iconUrl wins and is downloaded synchronously; otherwise the configured
     * large-icon resource is used when it is above -1, so -1 acts as the "no large icon" value.
     */
    public static Notification.Builder createBuilder(Context context, NotificationDetails notificationDetails, int smallIcon) {
        Notification.Builder notificationBuilder = new Notification.Builder(context)
                .setSmallIcon(smallIcon)
                .setContentTitle(notificationDetails.getSubject())
                .setContentText(notificationDetails.getMessage());

        int largeIcon = MceSdk.getNotificationsClient().getNotificationsPreference().getLargeIcon(context);

        if (notificationDetails.getIconUrl() != null && !notificationDetails.getIconUrl().isEmpty()){
            notificationBuilder = notificationBuilder.setLargeIcon(getBitmapFromURL(notificationDetails.getIconUrl()));
        } else if (largeIcon>-1){
            Logger.d(TAG, "Setting large icon to " + largeIcon);
            notificationBuilder = notificationBuilder.setLargeIcon(
                    Icon.createWithResource(context, largeIcon));
        }
        return notificationBuilder;
    }

    /**
     * Builds a compat builder on the preferred channel, with title, text, group from the payload
     * and timestamp. Unlike createBuilder, a large-icon preference of 0 or below falls back to the
     * small icon. Example: preference -1 with small icon resource S decodes S as the large bitmap.
     */
    public static NotificationCompat.Builder createCompatBuilder(Context context, NotificationDetails notificationDetails) {
        int smallIcon = MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, MceSdk.getNotificationsClient().getNotificationsPreference().getNotificationChannelId(context));

        int largeIcon = MceSdk.getNotificationsClient().getNotificationsPreference().getLargeIcon(context);

        if (largeIcon<=0) {
            largeIcon = smallIcon;
        }

        notificationBuilder.setSmallIcon(smallIcon)
                .setContentTitle(notificationDetails.getSubject())
                .setContentText(notificationDetails.getMessage())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), largeIcon))
                .setGroup(notificationDetails.getMceNotificationPayload().getGroup())
                .setWhen(System.currentTimeMillis());

        // PRIORITY_MAX only affects the heads-up and ordering behaviour of devices before
        // channels; on channel-based systems the channel's importance governs.
        if (notificationDetails.isHighPriority()){
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        if (notificationDetails.isSensitive()){
            // VISIBILITY_SECRET hides the notification on a secure lock screen entirely.
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        }

        // A count of 0 or less leaves the builder's number unset rather than showing a zero badge.
        if (notificationDetails.getNumber()>0){
            notificationBuilder.setNumber(notificationDetails.getNumber());
        }
        return notificationBuilder;
    }

    /**
     * Posts an empty notification flagged as the summary of the group. Android collapses a group's
     * children under its summary. The summary gets a random id and the preferred channel so it
     * does not replace any child.
     */
    private static void createGroupsSummary(Context context,
                                            NotificationManager notificationManager, String group) {
        Notification summary = new Notification.Builder(context)
                .setSmallIcon(MceSdk.getNotificationsClient().getNotificationsPreference().getIcon(context))
                .setChannelId(MceSdk.getNotificationsClient().getNotificationsPreference().getNotificationChannelId(context))
                .setGroup(group).setGroupSummary(true)
                .build();

        notificationManager.notify(UUID.randomUUID().hashCode(), summary);
    }

    public static Notification createNotification(Context context, Bundle extras, NotificationDetails notificationDetails, int smallIcon, int notificationFlags, Class<?> activityToStartClass, UUID notificationUuid) {
        Notification ret;
        // isAndroidNorAbove always returns true, so this always takes the platform-builder path.
        if (isAndroidNorAbove()) {
            ret = createNotificationWithNewAPI(context, extras, notificationDetails, smallIcon, notificationFlags, activityToStartClass, notificationUuid);
        } else {
            ret = createNotificationCompat(context, extras, notificationDetails, smallIcon,notificationFlags,activityToStartClass, notificationUuid);
        }
        return ret;
    }

    /**
     * Compat-builder variant with no channel set, a plain content action, and a non-custom
     * expandable. Custom layouts are not built here.
     */
    public static Notification createNotificationCompat(Context context, Bundle extras, NotificationDetails notificationDetails, int smallIcon, int notificationFlags, Class<?> activityToStartClass, UUID notificationUuid) {
        Logger.d(TAG, "calling old API create notification");
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(smallIcon)
                .setContentTitle(notificationDetails.getSubject())
                .setContentText(notificationDetails.getMessage());

        if (notificationDetails.getAction() != null) {
            Logger.d(TAG, "Adding notification");
            PendingIntent pendingIntent = NotificationsUtility
                    .createActionPendingIntent(context, extras, notificationDetails.getAction(), notificationDetails.getMceNotificationPayload(), notificationFlags,
                        activityToStartClass, notificationUuid.toString(), false);

            notificationBuilder = notificationBuilder
                    .setContentIntent(pendingIntent);
        }

        if (notificationDetails.getExpandable() != null) {

            // The warning is logged and convertToRegularTypeFromCustom is called on the expandable
            // held by notificationDetails before addExpandable runs. The cast requires the
            // expandable to be an ExpandableImpl.
            if (ExpandableType.custom.equals(notificationDetails.getExpandable().getType())) {
                Logger.w(TAG, "Custom notifications can only be used from API level 16 or above.");
                ((ExpandableImpl)notificationDetails.getExpandable()).convertToRegularTypeFromCustom();
            }

            Logger.d(TAG, "Adding expandable");
            // Static overload resolution on NotificationCompat.Builder selects the compat
            // addExpandable defined further down.
            addExpandable(notificationBuilder, notificationDetails.getExpandable(), notificationDetails.getMceNotificationPayload(), context, extras, notificationFlags, activityToStartClass, notificationUuid);
        }

        return notificationBuilder.build();
    }

    /**
     * Compat-builder variant of createNotificationWithNewAPI. It sets the preferred channel, the
     * large icon (falling back to the small icon when the preference is 0 or below), content
     * action, visibility, priority, badge and group before any expandable is handled. A custom
     * layout that cannot be built makes the whole method return null.
     */
    private static Notification createNotificationFromSAlert(Context context, Bundle extras,
            NotificationDetails notificationDetails, int smallIcon,
            int notificationFlags, Class<?> activityToStartClass,
            UUID notificationUuid) {
        int largeIcon = MceSdk.getNotificationsClient().getNotificationsPreference().getLargeIcon(context);

        if (largeIcon<=0) {
            largeIcon = smallIcon;
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                context,
                MceSdk.getNotificationsClient().getNotificationsPreference()
                        .getNotificationChannelId(context))
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(null, largeIcon))
                .setContentTitle(notificationDetails.getSubject())
                .setContentText(notificationDetails.getMessage());

        if (notificationDetails.getAction() != null) {
            Logger.d(TAG, "Adding notification action");
            notificationBuilder.setContentIntent(createActionPendingIntent(context, extras,
                    notificationDetails.getAction(),
                    notificationDetails.getMceNotificationPayload(), notificationFlags,
                    activityToStartClass, notificationUuid.toString(), false));
        } else {
            Logger.d(TAG, "No notification action");
        }

        if (notificationDetails.isSensitive()) {
            notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        }

        if (notificationDetails.isHighPriority()) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        }

        if (notificationDetails.getNumber() > 0) {
            // Update notification badge
            Logger.d(TAG, "Set notification badge " + notificationDetails.getNumber());
            notificationBuilder.setNumber(notificationDetails.getNumber());
        }

        MceNotificationPayload mceNotificationPayload = notificationDetails.getMceNotificationPayload();

        // A payload or group that is null leaves the notification ungrouped, so postCreate will
        // not create a summary for it.
        if (mceNotificationPayload!=null && mceNotificationPayload.getGroup() != null){
            notificationBuilder.setGroup(mceNotificationPayload.getGroup());
        }

        if (notificationDetails.getExpandable() != null) {
            if (ExpandableType.custom.equals(notificationDetails.getExpandable().getType())) {
                RemoteViews remoteViews = getCustomNotificationView(context, notificationDetails,
                        extras, notificationFlags, activityToStartClass, notificationUuid);
                if (remoteViews != null) {
                    Logger.d(TAG,
                            "Adding custom expandable with layout: " + notificationDetails
                                    .getExpandable().getValue());
                    // Everything else must already be on the builder here, because build() takes a
                    // snapshot. The expanded view is a public field of the built Notification, so
                    // the custom RemoteViews replaces whatever the builder put there.
                    Notification notification = notificationBuilder.build();
                    notification.bigContentView = remoteViews;
                    return notification;
                } else {
                    Logger.d(TAG, "Custom expandable failed.");
                    // Returning null instead of a plain notification means showAlert logs "Null
                    // notification" and posts nothing.
                    return null;
                }
            } else {
                Logger.d(TAG, "Adding expandable");
                addExpandable(notificationBuilder, notificationDetails.getExpandable(),
                        notificationDetails.getMceNotificationPayload(), context, extras,
                        notificationFlags, activityToStartClass, notificationUuid);
            }
        }

        return notificationBuilder.build();
    }

    /**
     * The platform-builder path that createNotification actually uses. It runs createBuilder, the
     * content action, then the expandable, then setLolipopNotification for visibility, priority,
     * channel, badge and group. The channel override comes from extras, where showAlert copied it
     * from the alert JSON; when it is absent, setNotificationChannel falls back to the stored
     * channel.
     */
    private static Notification createNotificationWithNewAPI(Context context, Bundle extras, NotificationDetails notificationDetails, int smallIcon, int notificationFlags, Class<?> activityToStartClass, UUID notificationUuid) {
        Logger.d(TAG, "calling new API create notification");

        Notification.Builder notificationBuilder = createBuilder(context, notificationDetails, smallIcon);

        if (notificationDetails.getAction() != null) {
            Logger.d(TAG, "Adding notification action");
            PendingIntent pendingIntent = NotificationsUtility.createActionPendingIntent(context,
                    extras, notificationDetails.getAction(),
                    notificationDetails.getMceNotificationPayload(), notificationFlags,
                    activityToStartClass, notificationUuid.toString(), false);
            notificationBuilder = notificationBuilder.setContentIntent(pendingIntent);
        } else {
            Logger.d(TAG, "No notification action");
        }

        if (notificationDetails.getExpandable() != null) {
            if (ExpandableType.custom.equals(notificationDetails.getExpandable().getType())) {
                RemoteViews remoteViews = getCustomNotificationView(context, notificationDetails, extras, notificationFlags, activityToStartClass, notificationUuid);
                if (remoteViews != null) {
                    Logger.d(TAG, "Adding custom expandable with layout: " + notificationDetails.getExpandable().getValue());
                    // In the custom branch setLolipopNotification has to run before build(), since
                    // the method returns early and never reaches the call at the end.
                    setLolipopNotification(context, notificationBuilder, notificationDetails,
                            extras.getString(ANDROID_NOTIFICATION_CHANNEL));
                    Notification notification = notificationBuilder.build();
                    notification.bigContentView = remoteViews;
                    return notification;
                } else {
                    Logger.d(TAG, "Custom expandable failed.");
                    return null;
                }
            } else {
                Logger.d(TAG, "Adding expandable");
                // Dispatches to the Notification.Builder overload, which adds RemoteInput to input
                // actions.
                addExpandable(notificationBuilder, notificationDetails.getExpandable(), notificationDetails.getMceNotificationPayload(), context, extras, notificationFlags, activityToStartClass, notificationUuid);
            }
        }

        setLolipopNotification(context, notificationBuilder, notificationDetails,
                extras.getString(ANDROID_NOTIFICATION_CHANNEL));

        return notificationBuilder.build();
    }

    /**
     * Each action gets its own copy of the caller's extras (alert and mce JSON strings, source id,
     * optional channel), so per-action keys never leak between buttons. The payload keys become a
     * nested bundle of strings. Example: an action with payload keys k1 and k2 yields MCE.payload
     * holding two string entries. The notification payload must be non-null because it is
     * dereferenced unconditionally.
     */
    private static Bundle getActionExtras(Bundle extras, Action action, MceNotificationPayload mceNotificationPayload) {
        // The Bundle copy constructor copies the top-level mappings only; nested values are shared
        // with the original.
        Bundle actionExtras = new Bundle(extras);
        actionExtras.putString(ACTION_TYPE_EXTRA, action.getType());
        actionExtras.putString(ACTION_NAME_EXTRA, action.getName());

        final Bundle payload = new Bundle();
        for (String key : action.getPayloadKeys()) {
            payload.putString(key, action.getPayloadValue(key));
            Logger.d(TAG, "NotificationsUtility: getActionExtras action key: " + key);
        }

        actionExtras.putBundle(ACTION_PAYLOAD_EXTRA, payload);
        if (mceNotificationPayload.getAttribution() != null) {
            actionExtras.putString(ATTRIBUTION_EXTRA, mceNotificationPayload.getAttribution());
            Logger.d(TAG, "NotificationsUtility: getActionExtras Attribution" + mceNotificationPayload.getAttribution());

        }
        // With no mailing id the key is simply absent, not set to null.
        if (mceNotificationPayload.getMailingId()!=null) {
            Logger.v(TAG, "Setting mailingId in action extra to " + mceNotificationPayload.getMailingId());
            actionExtras.putString(MAILING_ID_EXTRA, mceNotificationPayload.getMailingId());
        }
        else{
            Logger.v(TAG, "No setting for mailingId in action extra");
        }

        return actionExtras;
    }

    /**
     * Performs a synchronous HTTP GET that follows redirects and decodes the body. It returns null
     * on any IOException, including a malformed URL, and decodeStream itself returns null for
     * undecodable data. The inner finally closes the stream and the outer finally disconnects on
     * every path. Runtime exceptions are not caught here.
     */
    private static Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) url
                    .openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } catch (IOException e) {
            Logger.d(TAG, "FAiled to get bitmap from url " + src, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Looks up the custom layout stored under the expandable's value and inflates it from the app
     * package. It fills text and image when both the push supplies them and the layout defines the
     * view, and binds button click intents. Any Throwable is caught and turned into null, which
     * makes the calling creator return no notification.
     */
    private static RemoteViews getCustomNotificationView(Context context,
            NotificationDetails notificationDetails, Bundle extras, int notificationFlags,
            Class<?> activityToStartClass, UUID notificationId) {
        try {
            String layoutName = notificationDetails.getExpandable().getValue();
            if (layoutName != null) {
                CustomLayout customLayout = NotificationPreferences
                        .getCustomNotificationLayout(context, layoutName);
                if (customLayout != null) {
                    RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                            customLayout.getLayoutId());

                    // A stored view id of 0 means the layout has no such view, so that field is
                    // skipped even when the push provides content.
                    if (notificationDetails.getExpandable().getCustomBigText() != null
                            && customLayout.getTextViewId() != 0) {
                        remoteViews.setTextViewText(customLayout.getTextViewId(),
                                notificationDetails.getExpandable().getCustomBigText());
                    }

                    if (notificationDetails.getExpandable().getCustomImageUrl() != null
                            && customLayout.getImageViewId()!=0) {
                        remoteViews.setImageViewBitmap(customLayout.getImageViewId(),
                                getBitmapFromURL(notificationDetails.getExpandable().getCustomImageUrl()));
                    }

                    if (notificationDetails.getExpandable().getActions() != null && customLayout.getActions() != null) {
                        Logger.d(TAG, "Adding " + notificationDetails.getExpandable().getActions().length + " actions");
                        // Binds only as many actions as both sides have. Example: 4 push actions
                        // and 2 action views binds the first two; the other two push actions are
                        // dropped.
                        int numberOfActions = Math.min(notificationDetails.getExpandable().getActions().length, customLayout.getActions().length);
                        for (int i = 0; i < numberOfActions; i++) {
                            PendingIntent pendingIntent = createActionPendingIntent(context, extras,
                                    notificationDetails.getExpandable().getActions()[i],
                                    notificationDetails.getMceNotificationPayload(),
                                    notificationFlags, activityToStartClass, notificationId.toString(), false);

                            Logger.d(TAG, "Adding action #" + i + ".  type: " + notificationDetails.getExpandable().getActions()[i].getType());

                            // Overrides the action view's text with the action type from the push
                            String actionName = notificationDetails.getExpandable().getActions()[i].getType();
                            // The layout's own text is kept when the view doesn't accept text, or
                            // when the type is null, empty or whitespace only.
                            if (customLayout.getActions()[i].isSupportText() && actionName != null && !actionName.trim().isEmpty()) {
                                Logger.d(TAG, "Setting name of action #" + i + ".  to: " + actionName);
                                remoteViews.setTextViewText(customLayout.getActions()[i].getViewId(), actionName);
                            }
                            remoteViews.setOnClickPendingIntent(customLayout.getActions()[i].getViewId(), pendingIntent);
                            Logger.d(TAG, "Done with action #" + i + ".");
                        }
                    }
                    return remoteViews;

                } else {
                    Logger.e(TAG, "Could not find custom layout " + layoutName);
                    return null;
                }
            } else {
                Logger.e(TAG, "No layout name received for custom layout.");
                return null;
            }
        } catch (Throwable t) {
            Logger.e(TAG, "Failed to create custom layout.", t);
            return null;
        }
    }

    /**
     * Reads the built notification's group; it is null when none was set, and isAndroidNorAbove
     * must be true to read it at all.
     */
    private static String getGroup(Notification notification) {
        String group = null;
        if (isAndroidNorAbove()) {
            group = notification.getGroup();
        }
        return group;
    }

    /**
     * Returns true on every call, so every check of it takes the N-and-above branch.
     */
    public static boolean isAndroidNorAbove() {
        return true;
    }

    /**
     * Applies sound, vibration and lights, then posts the notification under String.hashCode of
     * the UUID text, the same id the action intents carry. The need for a group summary is decided
     * before posting, because shouldCreateGroupSummary looks for active members of the group, and
     * after notify it would find the new notification itself. Example: the first notification in
     * group g finds nothing active and gets a summary; the second finds the first and does not.
     */
    public static void postCreate(Context context, NotificationManager notificationManager, Notification notification, NotificationDetails notificationDetails, String notificationId) {
        setNotificationPreferences(context, notification, notificationDetails);

        String group = getGroup(notification);
        boolean createGroupSummary = false;
        if (isAndroidNorAbove() && group != null && !group.isEmpty()) {
            createGroupSummary = shouldCreateGroupSummary(notificationManager, group);
        }

        Logger.d(TAG, "Displaying notification with notifID: " + notificationId.hashCode());
        notificationManager.notify(notificationId.hashCode(), notification);

        if (createGroupSummary) {
            // The summary is posted after its child, so the group already has a member when it
            // appears.
            createGroupsSummary(context, notificationManager, group);
        }
    }

    /**
     * Registers a custom layout under a name that push expandables later refer to through their
     * value. actionIds and actionSupportsText are parallel arrays, and the second must be at least
     * as long as the first. A null or empty actionIds stores no actions. The entry replaces any
     * layout stored under the same name, if NotificationPreferences keys by name.
     */
    public static void setCustomLayout(Context context, String layoutName, int layoutId, int textViewId, int imageViewId, int[] actionIds, boolean[] actionSupportsText){

        CustomAction[] customActions = null;
        if (actionIds != null && actionIds.length > 0){
            customActions = new CustomAction[actionIds.length];
            for (int i = 0; i< customActions.length; i++){
                customActions[i] = new CustomAction(actionIds[i], actionSupportsText[i]);
            }
        }
        // When customActions is null, the null array goes straight into the varargs parameter, so
        // the layout's actions stay null instead of becoming an empty array.
        NotificationPreferences.setCustomNotificationLayout(context, layoutName, new CustomLayout(layoutId, textViewId, imageViewId, customActions));
    }

    /**
     * Applies the settings the platform builder still needs after creation: secret visibility,
     * maximum priority, the channel, the badge count (only when above 0), and the payload's group
     * when there is one.
     */
    private static void setLolipopNotification(Context context, Notification.Builder notificationBuilder, NotificationDetails notificationDetails, String notificationChannelId) {
        if (isAndroidNorAbove()) {
            if (notificationDetails.isSensitive()) {
                notificationBuilder.setVisibility(Notification.VISIBILITY_SECRET);
            }

            if (notificationDetails.isHighPriority()) {
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
            }
            setNotificationChannel(context, notificationBuilder, notificationChannelId);
            if (notificationDetails.getNumber() > 0) {
                setNotificationBadge(context, notificationBuilder, notificationDetails.getNumber());
            }

            MceNotificationPayload mceNotificationPayload = notificationDetails.getMceNotificationPayload();

            if (mceNotificationPayload!=null && mceNotificationPayload.getGroup() != null){
                notificationBuilder.setGroup(mceNotificationPayload.getGroup());
            }
        }
    }

    private static void setNotificationBadge(Context context, Notification.Builder notificationBuilder, int number) {
        // Update notification badge
        if(isAndroidNorAbove()) {
            Logger.d(TAG, "Set notification badge " + number);
            notificationBuilder.setNumber(number);
        }
    }

    /**
     * An explicit channel id from the alert wins, otherwise the stored channel is used. If both
     * are null no channel is set, and on Android 8.0 and later the system does not display a
     * notification without a channel.
     */
    private static void setNotificationChannel(Context context, Notification.Builder notificationBuilder, String notificationChannelId) {
        if (notificationChannelId != null) {
            notificationBuilder.setChannelId(notificationChannelId);
        } else {
            // Set notification channel id
            String channelId = NotificationPreferences.getNotificationChannelId(context);
            if (channelId != null) {
                Logger.d(TAG, "Set notification channel " + channelId);
                notificationBuilder.setChannelId(channelId);
            }
        }
    }

    /**
     * Edits the built Notification's public fields instead of the builder. On Android 8.0 and
     * later, sound, vibration and lights come from the channel's settings, so these fields only
     * matter on earlier systems.
     */
    private static void setNotificationPreferences(Context context, Notification notification,
                                                   NotificationDetails notificationDetails) {
        // Sound
        if (MceSdk.getNotificationsClient().getNotificationsPreference().isSoundEnabled(context)) {
            Integer soundResourceId = notificationDetails.getSoundResourceId();

            if (soundResourceId == null){
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
            else{
                notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + soundResourceId);
            }
        }

        // Vibrate
        if (notificationDetails.isVibrateEnabled()) {
            long[] vibratePattern = notificationDetails.getVibratePattern();
            // A null or empty pattern falls back to the default vibration instead of setting an
            // empty pattern.
            if (vibratePattern != null && vibratePattern.length != 0){
                notification.vibrate = vibratePattern;
            }
            else{
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
        }

        // Lights
        if (notificationDetails.isLightsEnabled()) {
            notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            int[] ligthSettings = notificationDetails.getLights();
            // Exactly three values are read, in order ARGB colour, on milliseconds and off
            // milliseconds. Fewer than three selects the default lights, and extra entries are
            // ignored.
            if (ligthSettings == null || ligthSettings.length < 3){
                notification.defaults |= Notification.DEFAULT_LIGHTS;
            }
            else{
                notification.ledARGB = ligthSettings[0];
                notification.ledOnMS = ligthSettings[1];
                notification.ledOffMS = ligthSettings[2];
            }
        }
    }

    /**
     * Returns false as soon as any active notification of this app already belongs to the group,
     * and true otherwise, including when none are active. Active notifications with no group never
     * match, since equals(null) is false.
     */
    private static boolean shouldCreateGroupSummary(NotificationManager notificationManager, String group){
        StatusBarNotification[] statusBarNotifications = notificationManager.getActiveNotifications();
        if (statusBarNotifications != null){
            for (int i = 0; i < statusBarNotifications.length; i++){
                String notificationGroup = statusBarNotifications[i].getNotification().getGroup();

                if (group.equals(notificationGroup)){
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns true when a notification was attempted and false when it was suppressed. The OS
     * state is refreshed first, so a permission change is recorded and reported even when the
     * method exits early. Display requires a non-blank subject or message, or an expandable.
     * Example: subject "  ", message null and no expandable returns false and posts nothing. Once
     * past that check it returns true even when the created notification was null.
     */
    public static boolean showAlert(Context context, NotificationDetails notificationDetails, JSONObject alert, JSONObject mceData){
        MceNotificationType notificationType = null;

        checkOsNotificationsStatus(context);

        if (!SdkPreferences.isOsNotificationsEnabled(context)){
            // The app doesn't have OS notifications permission
            return false;
        }

        Bundle extras = new Bundle();
        extras.putString("alert", alert.toString());
        extras.putString("mce", mceData.toString());

        // A type with no registered displayer leaves notificationType null, which selects the
        // built-in creation path and the action veto checks.
        if (notificationDetails.getType() != null) {
            notificationType = MceNotificationTypeRegistry.getNotificationType(notificationDetails
                    .getType());
        }

        Logger.d(TAG, "Found notification type for " + notificationDetails.getType() + ": "
                + notificationType);

        if (notificationType == null) {
            // Only check the action if the notification displayer is not found

            if (notificationDetails.getAction() != null) {
                Logger.d(TAG, "Found action in notification: " + notificationDetails.getAction().getType());

                MceNotificationAction notificationAction = MceNotificationActionRegistry.getNotificationAction(context, notificationDetails.getAction().getType());
                Logger.d(TAG, "Found action impl : " + notificationAction);

                // The main action's implementation can suppress display; its third argument is
                // null.
                if (!notificationAction.shouldDisplayNotification(context, notificationDetails, null)) {
                    return false;
                }
            }

            if (notificationDetails.getExpandable() != null){
                if (notificationDetails.getExpandable().getActions() != null){
                    Logger.d(TAG, "Found expandable actions in notification");
                    // Any single veto suppresses the notification. After the first veto, the
                    // remaining actions are still looked up but not asked. Example: A agrees, B
                    // vetoes, so C is looked up, never asked, and the method returns false.
                    boolean handle = true;
                    for (Action action : notificationDetails.getExpandable().getActions()){
                        MceNotificationAction notificationAction = MceNotificationActionRegistry.getNotificationAction(context, action.getType());
                        Logger.d(TAG, "Found expandable action impl for " + action.getType() + ": " + notificationAction);
                        if (handle){
                            if (!notificationAction.shouldDisplayNotification(context, notificationDetails, null)){
                                handle = false;
                            }
                        }
                    }

                    if (!handle){
                        return false;
                    }
                }
            }
        }

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if ((notificationDetails.getSubject() != null && !notificationDetails.getSubject().trim().isEmpty()) ||
            (notificationDetails.getMessage() != null && !notificationDetails.getMessage().trim().isEmpty()) ||
            notificationDetails.getExpandable() != null) {
            Logger.d(TAG, "Showing notification...");

            UUID notificationUuid = UUID.randomUUID();
            // This value is stored as a string under the source id key in extras, and so is copied
            // into every action intent by getActionExtras.
            int notificationId = notificationUuid.hashCode();

            Logger.d(TAG, "Setting in notif extras notidID: " + notificationId);
            extras.putString("co.ralbevio.mobile.push.sdk.NOTIF_SOURCE_ID", String.valueOf(notificationId));


            // Copying the channel into extras is the only way createNotificationWithNewAPI learns
            // of it. If reading it fails, the error is logged and the stored channel is used
            // instead.
            if (alert.has(ANDROID_NOTIFICATION_CHANNEL)) {
                try {
                    String notificationChannelID = alert.getString(ANDROID_NOTIFICATION_CHANNEL);
                    extras.putString(ANDROID_NOTIFICATION_CHANNEL, notificationChannelID);
                } catch (JSONException e) {
                    Logger.e(TAG,
                            "Exception while extracting Client custom notification channel id, even though it was established that it exists.",
                            e);
                }
            }

            if (notificationType == null) {
                // Flags 0 and a null activity class go into every action intent on this path.
                final Notification notification = createNotification(context, extras,
                        notificationDetails,
                        MceSdk.getNotificationsClient().getNotificationsPreference()
                                .getIcon(context),
                        0, null, notificationUuid);

                if (notification != null) {
                    // Tapping dismisses the notification. The registered-type branch below adds no
                    // FLAG_AUTO_CANCEL itself.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;
                    postCreate(context, notificationManager, notification, notificationDetails,
                            notificationUuid.toString());
                } else {
                    Logger.d(TAG, "Null notification - aborting");
                }
            } else {

                final Notification notification = notificationType
                        .createNotification(context, extras, notificationDetails,
                                MceSdk.getNotificationsClient().getNotificationsPreference()
                                        .getIcon(context),
                                0, notificationUuid);
                if (notification != null) {
                    postCreate(context, notificationManager, notification, notificationDetails,
                            notificationUuid.toString());
                } else {
                    Logger.d(TAG, "Null notification - aborting");
                }
            }
            return true;
        }

        Logger.d(TAG, "Nothing to show in notification");

       return false;
    }

    /**
     * Compat-builder twin of the platform addExpandable. Every action becomes a plain icon-less
     * button, with no RemoteInput even for input actions.
     */
    private static void addExpandable(NotificationCompat.Builder notificationBuilder,
            Expandable expandable, MceNotificationPayload mceNotificationPayload, Context context,
            Bundle extras, int notificationFlags, Class<?> activityToStartClass,
            UUID notificationUuid) {
        switch (expandable.getType()) {
            case text:
                Logger.d(TAG, "Adding text expandable with: " + expandable.getValue());
                notificationBuilder = notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(expandable.getValue()));
                break;

            case image:
                Logger.d(TAG, "Adding image expandable with: " + expandable.getValue());
                notificationBuilder = notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromURL(expandable.getValue())));
                break;

        }

        if (expandable.getActions() != null){
            Logger.d(TAG, "Adding " + expandable.getActions().length + " actions");
            for (int i = 0; i < expandable.getActions().length; i++){
                PendingIntent pendingIntent = createActionPendingIntent(context, extras, expandable.getActions()[i], mceNotificationPayload, notificationFlags, activityToStartClass, notificationUuid.toString(), false);

                Logger.d(TAG, "Adding notification #" + i + ".  type: " + expandable.getActions()[i].getType());

                notificationBuilder = notificationBuilder.addAction(0, expandable.getActions()[i].getName(), pendingIntent);
            }
        }
    }

    /**
     * Resource ids for a registered custom layout, stored as JSON. fromJSON requires the layout,
     * text and image keys, since getInt throws JSONException when one is missing. Actions are
     * optional.
     */
    public static class CustomLayout {
        private static final String ACTIONS_KEY = "actions";
        private static final String LAYOUT_KEY = "layout";
        private static final String TEXT_VIEW_KEY = "text";
        private static final String IMAGE_VIEW_KEY = "image";

        private final int layoutId;
        private final int textViewId;
        private final CustomAction[] actions;
        private final int imageViewId;

        public static CustomLayout fromJSON(JSONObject jsonObject) throws JSONException {
            int layout = jsonObject.getInt(LAYOUT_KEY);
            int textId = jsonObject.getInt(TEXT_VIEW_KEY);
            int imageId = jsonObject.getInt(IMAGE_VIEW_KEY);

            CustomAction[] actions = null;
            if (jsonObject.has(ACTIONS_KEY)) {
                JSONArray actionsArray = jsonObject.getJSONArray(ACTIONS_KEY);
                int actionsArrayLength = actionsArray.length();
                actions = new CustomAction[actionsArrayLength];
                for (int i = 0; i < actionsArrayLength; i++) {
                    JSONObject action = actionsArray.getJSONObject(i);
                    actions[i] = CustomAction.fromJSON(action);
                }
            }
            return new CustomLayout(layout, textId, imageId, actions);
        }

        /**
         * A null actions array is kept as null, which getCustomNotificationView treats as "no
         * action views".
         */
        public CustomLayout(int layoutId, int textViewId, int imageViewId, CustomAction... actions) {
            this.layoutId = layoutId;
            this.textViewId = textViewId;
            this.imageViewId = imageViewId;
            this.actions = actions;
        }

        public CustomAction[] getActions() {
            return actions;
        }

        public int getImageViewId() {
            return imageViewId;
        }

        public int getLayoutId() {
            return layoutId;
        }

        public int getTextViewId() {
            return textViewId;
        }

        public JSONObject toJSON() throws JSONException {
            JSONObject result = new JSONObject();
            result.put(LAYOUT_KEY, layoutId);
            result.put(TEXT_VIEW_KEY, textViewId);
            result.put(IMAGE_VIEW_KEY, imageViewId);

            // Null or empty actions both omit the key, so an empty array reads back from fromJSON
            // as null.
            if (actions != null && actions.length > 0) {
                JSONArray actionsArray = new JSONArray();
                for (int i =0; i < actions.length;i++) {
                    actionsArray.put(i, actions[i].toJSON());
                }
                result.put(ACTIONS_KEY, actionsArray);
            }
            return result;
        }
    }

    /**
     * One clickable view in a custom layout, plus whether that view may have its text replaced by
     * the push action's type. Both JSON keys are required by fromJSON.
     */
    public static class CustomAction {
        private static final String VIEW_KEY = "view";
        private static final String SUPPORT_TEXT_KEY = "supportText";

        private final int viewId;
        private final boolean supportText;

        public static CustomAction fromJSON(JSONObject jsonObject) throws JSONException {
            int viewId = jsonObject.getInt(VIEW_KEY);
            boolean supportText = jsonObject.getBoolean(SUPPORT_TEXT_KEY);
            return new CustomAction(viewId, supportText);
        }

        public CustomAction(int viewId, boolean supportText) {
            this.viewId = viewId;
            this.supportText = supportText;
        }

        public int getViewId() {
            return viewId;
        }

        public boolean isSupportText() {
            return supportText;
        }

        public JSONObject toJSON() throws JSONException {
            JSONObject result = new JSONObject();
            result.put(VIEW_KEY, viewId);
            result.put(SUPPORT_TEXT_KEY, supportText);
            return result;
        }
    }
}
