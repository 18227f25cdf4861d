/*
 * Holds the active messaging service in static state and runs the flows around it. A configured
 * service name is looked up in a map that starts with FCM and can gain a custom entry. Names with
 * no entry fall back to UnknownMessagingService, and SdkNotInitialized is used until one is
 * chosen. initialiseComponents stores the app key and SDK version, then selects and initializes
 * the service. reportToken stores a changed push token under MESSAGING_SYNC, broadcasts it and may
 * queue a registration update. handleReceivedMassages refreshes location tasks, then broadcasts
 * and displays the incoming message. Status broadcasts are limited to the app's own package.
 */
package co.ralbevio.mobile.push.sdk.messaging;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MessagingService;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.location.LocationManager;
import co.ralbevio.mobile.push.sdk.location.LocationPreferences;
import co.ralbevio.mobile.push.sdk.messaging.fcm.Fcm;
import co.ralbevio.mobile.push.sdk.notification.AlertProcessor;
import co.ralbevio.mobile.push.sdk.notification.NotificationsUtility;
import co.ralbevio.mobile.push.sdk.registration.RegistrationClientImpl;
import co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Singleton class for the Messaging Service. The currently used Messaging Service is selected here.
 *
 */
public class MessagingManager implements SdkTags {

    /**
     * This is a public lock, so the read, compare and write of the stored token in reportToken can
     * be made atomic with other code that holds it.
     */
    public static final Object MESSAGING_SYNC = new Object();
    private static final String TAG = "MessagingManager";
    /**
     * The map is keyed by the configuration enum. A custom entry exists only after
     * registerCustomMessagingService has been called.
     */
    private static final Map<MceSdkConfiguration.MessagingService, MessagingService> NAME_TO_MESSAGING_SERVICE = new HashMap<>();

    private static MessagingService messagingService;
    static {
        NAME_TO_MESSAGING_SERVICE.put(MceSdkConfiguration.MessagingService.fcm, new Fcm());
        // Starting from a no-op placeholder means calls made before initialisation return null or
        // false instead of failing on a null service.
        messagingService = new SdkNotInitialized();
    }

    /**
     * This overload forwards another intent's action, package and extras under a string key; it is
     * used to report a message that could not be parsed.
     */
    public static void broadcastFeedback(Context context, String key, Intent intent) {
        Intent fromIntent = new Intent();
        fromIntent.setPackage(context.getPackageName());
        fromIntent.setAction("co.ralbevio.mobile.push.sdk.NOTIFIER");
        fromIntent.putExtra("FEEDBACK_KEY", key);
        fromIntent.putExtra("co.ralbevio.mobile.push.sdk.INTENT_ACTION", intent.getAction());
        fromIntent.putExtra("co.ralbevio.mobile.push.sdk.INTENT_PACKAGE", intent.getPackage());
        fromIntent.putExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS", intent.getExtras());
        context.sendBroadcast(fromIntent);
    }

    // compares two strings in a null tolerant manner
    private static boolean compareTokens(String token, String otherToken) {
        // Returns true when the tokens differ. Two nulls give false, null and "a" give true, and
        // "a" and "a" give false.
        if (token == null) {
            return otherToken != null;
        }
        return !token.equals(otherToken);
    }

    public static String getAppKey(Context context, MceSdkConfiguration mceSdkConfig) {
        return mceSdkConfig.getAppKey();
    }

    public static MessagingService getMessagingServiceImpl(Context context) {
        return messagingService;
    }

    public static String getRegistrationId(Context context) {
        // Returns null until a channel id exists, an empty string when the messaging service is
        // flagged disabled, and otherwise the stored registration id.
        if (RegistrationClientImpl.getChannelId(context) == null) {
            return null;
        }
        return MessagingPreferences.isMessagingServiceEnabled(context) ? ((RegistrationClientImpl) MceSdk.getRegistrationClient())
                .getStoredRegistrationId(context) : "";
    }

    public static String getServiceName(Context context) {
        return getMessagingServiceImpl(context).getServiceName();
    }

    @Deprecated
    public static boolean handleUpdatedConfig(MceSdkConfiguration newConfig, Context context) {
        // Always reports false and changes nothing.
        return false;
    }

    public static boolean hasRegistrationToken(Context context) {
        return MessagingPreferences.getRegistrationId(context).length() > 0;
    }

    /**
     * Order matters here: the SDK version and app key are stored first, then the implementation is
     * chosen, then it is initialized with the same configuration. A null app key logs an error and
     * throws IllegalArgumentException before anything is stored.
     */
    public static void initialiseComponents(Context context, MceSdkConfiguration newConfiguration) {

        RegistrationClientImpl registrationClient = (RegistrationClientImpl) MceSdk.getRegistrationClient();
        String appKeProperty = newConfiguration.getAppKey();
        if (appKeProperty != null) {
            registrationClient.setRegisteredSdkVer(context, MceSdk.getSdkVerNumber());
            registrationClient.setAppKey(context, appKeProperty);
            Logger.d(TAG, "Initialized FCM properties", "MsgSvc");
            setMessagingServiceImpl(context, newConfiguration.getMessagingService());

            MessagingService messagingService = getMessagingServiceImpl(context);
            // The lookup can return null if a null custom service was registered, so the result is
            // checked before use.
            if (messagingService != null) {
                messagingService.initialize(context, newConfiguration);
            }
            return;
        }
        Logger.e(TAG, "FCM app key is not available", "MsgSvc");
        throw new IllegalArgumentException("Init Process: Couldn't determine FCM AppKey. Verify that you have a correct MceConfig.json");
    }

    /**
     * Gives true only for a real service. If the selected service is null, the answer depends on
     * whether the configuration names a service at all.
     */
    public static boolean isEnabledInMCEProperties(Context context, MceSdkConfiguration sdkConfiguration) {
        MessagingService messagingService = getMessagingServiceImpl(context);
        if (messagingService == null) {
            return sdkConfiguration.getMessagingService() != null;
        } else if (messagingService instanceof SdkNotInitialized
                || messagingService instanceof UnknownMessagingService) {
            return false;
        } else {
            return true;
        }
    }

    public static void handleReceivedMassages(Context context, Intent intent) {
        // The location refresh and the OS notification check run for every message, even when
        // notifications are disabled.
        if (LocationPreferences.isEnableLocations(context)) {
            LocationManager.verifyLocationTasks(context, true);
        }
        NotificationsUtility.checkOsNotificationsStatus(context);
        Logger.i(TAG, "Message received from messaging service servers", "MsgSvc");
        if (!MceSdk.getNotificationsClient().isNotificationEnabled(context)) {
            Logger.i(TAG, "Message received from messaging service servers. Notifications are disabled.", "MsgSvc");
        } else {
            Logger.i(TAG, "Message from messaging service servers is processed", "MsgSvc");
            Bundle extras = intent.getExtras();
            // The received broadcast goes out whenever notifications are enabled. The alert itself
            // is shown only when default notifications are enabled too.
            broadcastFeedback(context, Constants.Feedback.BroadcastAction.MESSAGE_RECEIVED, extras, null);
            if (MceSdk.getNotificationsClient().isDefaultNotificationsEnabled(context)) {
                Logger.d(TAG, "Showing notification", "MsgSvc");
                try {
                    AlertProcessor.processAlert(context, extras);
                } catch (JSONException e) {
                    Logger.e(TAG, "Failed to parse notification payload.", e, "MsgSvc");
                    // On a payload that fails to parse, the original intent is rebroadcast as an
                    // illegal message, so listeners get its action, package and extras.
                    broadcastFeedback(context, Constants.Feedback.BroadcastAction.ILLEGAL_MESSAGE_RECEIVED.toString(), intent);
                }
            } else {
                Logger.d(TAG,
                        "Message received from messaging service servers. Default notification is disabled",
                        "MsgSvc");
            }
        }
    }

    public static void registerCustomMessagingService(MessagingService messagingService) {
        // This replaces any earlier custom service. It must run before setMessagingServiceImpl
        // selects custom, or UnknownMessagingService is used instead.
        NAME_TO_MESSAGING_SERVICE.put(MceSdkConfiguration.MessagingService.custom, messagingService);
    }

    public static boolean register(Context context) {
        return getMessagingServiceImpl(context).register(context);
    }

    public static void reportToken(final Context context, String token) {
        SdkState currentSdkState = MceSdk.getRegistrationClient().getSdkState(context);
        // Tokens are ignored while the SDK state is unknown, unregistered or stopped.
        if (currentSdkState == null
                || SdkState.UNREGISTERED.equals(currentSdkState)
                || SdkState.STOPPED.equals(currentSdkState)) {
            Logger.d(TAG, "Sdk state is " + currentSdkState + ". Aborting report token");
        } else {
            synchronized (MESSAGING_SYNC) {
                String oldToken = MessagingPreferences.getRegistrationId(context);
                Logger.d(TAG, "Token reported: " + token + ". Current token is " + oldToken, "MsgSvc");
                // Nothing happens when the token is unchanged. A new token is stored, the enabled
                // flag is set from whether the stored token is non-empty, and the change is
                // broadcast.
                if (compareTokens(token, oldToken)) {
                    MessagingPreferences.setRegistrationId(context, token);
                    MessagingPreferences.setMessagingServiceEnabled(context, hasRegistrationToken(context));
                    Logger.d(TAG, "Broadcasting messaging service token: " + token, "MsgSvc", "BrdCst", "SdReg");
                    broadcastFeedback(context, Constants.Feedback.BroadcastAction.DELIVERY_CHANNEL_REGISTERED, null, null);
                    final String oldAppKey = RegistrationClientImpl.getOldAppKey(context);
                    // The registration update is queued only when no app-key switch is pending and
                    // a channel id already exists, which means the device has registered before.
                    if (oldAppKey != null) {
                        Logger.d(TAG, "Switching appkeys, ignoring messaging service registration update.", "MsgSvc");
                    } else {
                        final String channelId = MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId();
                        if (channelId != null) {
                            Logger.d(TAG, "Token update detected after registration - updating registration", "MsgSvc", "SdReg");
                            RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.SDK_REGISTRATION_UPDATE);
                        }
                    }
                }
            }

        }
    }

    public static void setMessagingServiceImpl(Context context, MceSdkConfiguration.MessagingService messagingService) {
        // A null or unmapped name selects a new UnknownMessagingService, so the field is replaced
        // on every call, including repeated calls.
        if (NAME_TO_MESSAGING_SERVICE.containsKey(messagingService)) {
            MessagingManager.messagingService = NAME_TO_MESSAGING_SERVICE.get(messagingService);
        } else {
            MessagingManager.messagingService = new UnknownMessagingService();
        }

    }

    /**
     * Broadcasts any status update.
     *
     */
    public static void broadcastFeedback(Context context, Constants.Feedback.BroadcastAction key, Bundle extras, String stringExtra) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setPackage(context.getPackageName());
        broadcastIntent.setAction("co.ralbevio.mobile.push.sdk.NOTIFIER");
        broadcastIntent.putExtra("FEEDBACK_KEY", key.toString());
        if (extras != null) {
            broadcastIntent.putExtra("co.ralbevio.mobile.push.sdk.BUNDLE_EXTRAS", extras);
        }
        broadcastIntent.putExtra("co.ralbevio.mobile.push.sdk.ERROR_ID_EXTRA", stringExtra);
        context.sendBroadcast(broadcastIntent);
    }

    /**
     * Placeholder used before configuration. Its private constructor leaves this class as the only
     * place that creates it, and it returns null or false without logging.
     */
    public static class SdkNotInitialized implements MessagingService {

        private SdkNotInitialized() {
        }

        @Override
        public String getServiceName() {
            return null;
        }

        @Override
        public void initialize(Context context, MceSdkConfiguration mceSdkConfig) {
        }

        @Override
        public boolean register(Context context) {
            return false;
        }
    }

    /**
     * Converts between string lists or arrays and JSON arrays. A null input gives null, and
     * element order is kept.
     */
    public static class StringJson {

        public static List<String> fromJSONArray(JSONArray jsonArray) throws JSONException {
            if (jsonArray == null) {
                return null;
            }
            List<String> strings = new ArrayList<>(jsonArray.length());

            for (int i = 0; i < jsonArray.length(); i++) {
                strings.add(jsonArray.getString(i));
            }
            return strings;
        }

        public static JSONArray toJSONArray(List<String> input) throws JSONException {
            if (input == null) {
                return null;
            }
            JSONArray jsonArray = new JSONArray();
            for (String string : input) {
                jsonArray.put(string);
            }
            return jsonArray;
        }

        public static JSONArray toJSONArray(String[] input) throws JSONException {
            if (input == null) {
                return null;
            }
            JSONArray jsonArray = new JSONArray();
            for (String string : input) {
                jsonArray.put(string);
            }
            return jsonArray;
        }

    }

    /**
     * Chosen when the configured service has no entry in the map. Each call logs an error and
     * otherwise behaves like the uninitialized placeholder.
     */
    public static class UnknownMessagingService implements MessagingService {

        private UnknownMessagingService() {
        }

        @Override
        public String getServiceName() {
            Logger.e(TAG, "No messaging service found", "MsgSvc");
            return null;
        }

        @Override
        public void initialize(Context context, MceSdkConfiguration mceSdkConfiguration) {
            Logger.e(TAG, "No messaging service found", "MsgSvc");
        }

        @Override
        public boolean register(Context context) {
            Logger.e(TAG, "No messaging service found", "MsgSvc");
            return false;
        }
    }

}
