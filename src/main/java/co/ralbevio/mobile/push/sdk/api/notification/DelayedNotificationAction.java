package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * If no notification action is registered, the action information is stored in the database, and the application
 * is opened.
 *
 * Stored actions are handed to the custom action once it is registered.
 */
public class DelayedNotificationAction implements MceNotificationAction {

    /**
     * Stands in for a custom action type that has a stored registration but no handler in this
     * process yet.
     */
    public static final String TAG = "DelayedNotificationAction";

    /**
     * Checks if the app can be opened from the notification.
     *
     * @param context The application context.
     * @param intent Use the intent from {@link android.content.pm.PackageManager#getLaunchIntentForPackage(String)}
     * @return True if you can open the app, otherwise false.
     */
    private boolean isCallable(Context context, Intent intent){
        // An empty result means no activity can take the launch intent, so starting it would fail.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size()>0;
    }

    /**
     * Default constructor.
     */
    public DelayedNotificationAction(){
    }

    @Override
    public boolean shouldDisplayNotification(Context context, NotificationDetails details,
                                             Bundle extras) {
        // The notification is always shown, even though the real handler is not registered yet.
        return true;
    }

    @Override
    public void init(Context context, JSONObject config) {

    }

    @Override
    public void update(Context context, JSONObject serverData) {

    }

    @Override
    public boolean shouldSendDefaultEvent(Context context) {
        return false;
    }

    @Override
    public void handleAction(Context context, String actionType, String actionName, String attribution,
                             String mailingId, Map<String, String> payload, boolean fromNotification)
    {
        Bundle feedbackBundle = new Bundle();
        // Listeners of ACTION_NOT_YET_REGISTERED receive the action type under this key.
        feedbackBundle.putString("co.ralbevio.mobile.push.sdk.ACTION_TYPE", actionType);
        MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.ACTION_NOT_YET_REGISTERED,
                feedbackBundle, null);

        Logger.d(TAG, "handleAction for type: " + actionType);

        // The action is saved with no delivered date. registerNotificationAction replays it once a
        // handler for this type is registered.
        MissedAction missedAction = new MissedAction(actionType, actionName, attribution, mailingId,
                payload, fromNotification);
        MissedActionClassAccess clazzAccess = new NotificationActionRegistryManagerDatabaseHelper(context)
                .getMissedActionAccess();
        clazzAccess.add(missedAction);

        // Opening the app gives it the chance to register the handler that will receive the saved
        // action.
        openApp(context);
    }

    public void openApp(Context context)
    {
        PackageManager manager = context.getPackageManager();
        Intent intent = manager.getLaunchIntentForPackage(context.getPackageName());
        if (isCallable(context, intent))
        {
            // Launch flags come from the notifications preference, so the caller's configured
            // behaviour applies here too.
            intent.addFlags(MceSdk.getNotificationsClient().getNotificationsPreference().getFlags(context));
            MceSdk.closeSystemDialogs(context);
            context.startActivity(intent);
        }
        else
        {
            Logger.e(TAG, "No activity found to handle the notification notification.");
        }
    }
}
