package co.ralbevio.mobile.push.sdk.registration;

import android.app.Application;
import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.messaging.MessagingPreferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.concurrent.Executor;

/**
 * Keeps this install's registration (app key, user and channel ids, SDK state) and starts it:
 * an install without a channel queues its registration with the backend, and the messaging
 * service is asked for a push token.
 */
public class RegistrationClientImpl implements RegistrationClient {

    private static final String TAG = "RegistrationClientImpl";

    private static final String APP_KEY = "appKey";
    private static final String OLD_APP_KEY = "oldAppKey";
    private static final String USER_ID = "userId";
    private static final String CHANNEL_ID = "channelId";
    private static final String SDK_STATE = "sdkState";
    private static final String SDK_STOPPED = "sdkStopped";
    private static final String SDK_INITIATED = "sdkInitiated";
    private static final String REGISTERED_SDK_VER = "registeredSdkVer";
    private static final String INVALIDATE_EXISTING_USER = "invalidateExistingUser";
    private static final String AUTO_REINITIALIZE = "autoReinitialize";

    private final Executor executor;

    public RegistrationClientImpl(Executor executor) {
        this.executor = executor;
    }

    @Override
    public String getAppKey(Context context) {
        return Preferences.getString(context, APP_KEY, null);
    }

    public void setAppKey(Context context, String appKey) {
        String current = getAppKey(context);
        if (current != null && !current.equals(appKey) && getChannelId(context) != null) {
            Preferences.setString(context, OLD_APP_KEY, current);
        }
        Preferences.setString(context, APP_KEY, appKey);
    }

    public static String getOldAppKey(Context context) {
        return Preferences.getString(context, OLD_APP_KEY, null);
    }

    public static void clearOldAppKey(Context context) {
        Preferences.remove(context, OLD_APP_KEY);
    }

    public static String getChannelId(Context context) {
        return Preferences.getString(context, CHANNEL_ID, null);
    }

    public static void setRegistration(Context context, String userId, String channelId) {
        Preferences.setString(context, USER_ID, userId);
        Preferences.setString(context, CHANNEL_ID, channelId);
    }

    @Override
    public RegistrationDetails getRegistrationDetails(Context context) {
        return new RegistrationDetails(Preferences.getString(context, USER_ID, null), getChannelId(context),
                MessagingPreferences.getRegistrationId(context));
    }

    public String getStoredRegistrationId(Context context) {
        return MessagingPreferences.getRegistrationId(context);
    }

    @Override
    public SdkState getSdkState(Context context) {
        String state = Preferences.getString(context, SDK_STATE, null);
        return state == null ? null : SdkState.valueOf(state);
    }

    public static void setSdkState(Context context, SdkState state) {
        Preferences.setString(context, SDK_STATE, state == null ? null : state.name());
    }

    public static boolean isSdkStopped(Context context) {
        return Preferences.getBoolean(context, SDK_STOPPED, false);
    }

    public static void setSdkStopped(Context context, boolean stopped) {
        Preferences.setBoolean(context, SDK_STOPPED, stopped);
    }

    public static boolean isSdkUpdating(Context context) {
        return getOldAppKey(context) != null;
    }

    public static void markSdkAsInitiated(Context context) {
        Preferences.setBoolean(context, SDK_INITIATED, true);
    }

    public void setRegisteredSdkVer(Context context, String version) {
        Preferences.setString(context, REGISTERED_SDK_VER, version);
    }

    public static void setInvalidateExistingUser(Context context, boolean invalidate) {
        Preferences.setBoolean(context, INVALIDATE_EXISTING_USER, invalidate);
    }

    public static void setAutoReinitialize(Context context, boolean autoReinitialize) {
        Preferences.setBoolean(context, AUTO_REINITIALIZE, autoReinitialize);
    }

    @Override
    public void start(final Application application, MceSdkConfiguration mceSdkConfiguration) {
        MessagingManager.initialiseComponents(application, mceSdkConfiguration);
        setSdkStopped(application, false);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (getChannelId(application) == null) {
                    Logger.d(TAG, "No channel yet: queueing sdk registration", "SdReg");
                    setSdkState(application, SdkState.UNREGISTERED);
                    RegistrationIntentService.addToQueue(application, RegistrationIntentService.RegistrationType.SDK_REGISTRATION);
                } else {
                    setSdkState(application, isSdkUpdating(application) ? SdkState.UPDATING : SdkState.REGISTERED);
                    if (isSdkUpdating(application)) {
                        RegistrationIntentService.addToQueue(application, RegistrationIntentService.RegistrationType.SDK_REGISTRATION_UPDATE);
                    }
                    MessagingManager.register(application);
                }
            }
        });
    }
}
