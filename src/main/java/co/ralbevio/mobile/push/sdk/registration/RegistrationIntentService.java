package co.ralbevio.mobile.push.sdk.registration;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.messaging.MessagingPreferences;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Registration tasks with the push backend, run from the registration queue:
 * SDK_REGISTRATION posts the device to {base}/3.0/apps/{appKey}/channels and keeps the returned
 * userId and channelId; the update types put the device's current data (push token, time zone,
 * locale) to {base}/3.0/apps/{appKey}/users/{userId}/channels/{channelId}.
 */
public class RegistrationIntentService extends QueueAlarmListener {

    private static final String TAG = "RegistrationIntentService";
    public static final String REGISTRATION_TYPE = "REGISTRATION_TYPE";

    public enum RegistrationType {
        DELIVERY_CHANNEL_REGISTRATION, DELIVERY_CHANNEL_REGISTRATION_UPDATE, SDK_REGISTRATION, SDK_REGISTRATION_UPDATE, TIMEZONE_UPDATE
    }

    static final RegistrationUrl URL = new RegistrationUrl();

    public static class RegistrationUrl extends MceServerUrl {
        String getChannelsUrl(Context context) {
            return buildURL(getBaseUrl(), "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context), "channels");
        }

        String getChannelUrl(Context context) {
            RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
            return buildURL(getBaseUrl(), "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context),
                    "users", details.getUserId(), "channels", details.getChannelId());
        }
    }

    public RegistrationIntentService() {
        super(RegistrationIntentService.class.getName());
    }

    public static void addToQueue(Context context, RegistrationType type) {
        addToQueue(context, type, null);
    }

    public static void addToQueue(Context context, RegistrationType type, Map<String, String> extras) {
        if (!RegistrationType.SDK_REGISTRATION.equals(type) && RegistrationClientImpl.getChannelId(context) == null) {
            Logger.d(TAG, "No channel yet, registration task dropped: " + type, "SdReg");
            return;
        }
        Map<String, String> args = extras == null ? new HashMap<String, String>() : new HashMap<>(extras);
        args.put(REGISTRATION_TYPE, type.name());
        new RegistrationQueueManger(context).add(new RegistrationIntentService(), args);
    }

    static JSONObject deviceJson(Context context) throws org.json.JSONException {
        JSONObject json = new JSONObject();
        json.put("os", "android");
        json.put("osVersion", Build.VERSION.RELEASE);
        json.put("deviceModel", Build.MODEL);
        json.put("sdkVersion", MceSdk.getSdkVerNumber());
        json.put("timezone", TimeZone.getDefault().getID());
        json.put("locale", Locale.getDefault().toString());
        json.put("messagingService", MessagingManager.getServiceName(context));
        String token = MessagingPreferences.getRegistrationId(context);
        json.put("pushToken", token == null ? JSONObject.NULL : token);
        return json;
    }

    @Override
    public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras) {
        String type = extras != null ? extras.get(REGISTRATION_TYPE) : null;
        if (type == null) {
            return new QueuedOperationResult(false);
        }
        try {
            if (RegistrationType.SDK_REGISTRATION.name().equals(type)) {
                if (RegistrationClientImpl.getChannelId(context) != null) {
                    return new QueuedOperationResult(true);
                }
                HttpHelper.Response response = HttpHelper.postJson(URL.getChannelsUrl(context), deviceJson(context).toString());
                if (response.getHttpResponseCode() == 200 || response.getHttpResponseCode() == 201) {
                    JSONObject body = new JSONObject(response.getResponseMessage());
                    RegistrationClientImpl.setRegistration(context, body.getString("userId"), body.getString("channelId"));
                    RegistrationClientImpl.setSdkState(context, SdkState.REGISTERED);
                    MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTERED, null, null);
                    MessagingManager.register(context);
                    return new QueuedOperationResult(true, response);
                }
                return new QueuedOperationResult(false, response);
            }
            if (RegistrationClientImpl.getChannelId(context) == null) {
                return new QueuedOperationResult(true);
            }
            HttpHelper.Response response = HttpHelper.sendJson(URL.getChannelUrl(context), "PUT", deviceJson(context).toString());
            boolean success = response.getHttpResponseCode() == 200 || response.getHttpResponseCode() == 202;
            if (success) {
                MessagingPreferences.setServerRegistrationId(context, MessagingPreferences.getRegistrationId(context));
                if (RegistrationClientImpl.isSdkUpdating(context)) {
                    RegistrationClientImpl.clearOldAppKey(context);
                    RegistrationClientImpl.setSdkState(context, SdkState.REGISTERED);
                }
                MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_UPDATED, null, null);
            }
            return new QueuedOperationResult(success, response);
        } catch (Exception e) {
            Logger.e(TAG, "Registration task " + type + " failed", e, "SdReg");
            return new QueuedOperationResult(false);
        }
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new RegistrationQueueManger(context);
    }

    @Override
    public BackOff getBackoff(Context context) {
        return new RegistrationBackOff(context);
    }

    /** Registration runs on alarms only. */
    @Override
    public Class getJobClass(Context context) {
        return null;
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent pendingIntent, boolean firstRun) {
        long interval = firstRun ? 0 : getSchedulingInterval(context);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval, pendingIntent);
    }

    public static class RegistrationBackOff extends BackOff {
        public RegistrationBackOff(Context context) {
            super(context);
        }

        @Override
        public long[] getBackOffTimeInMin() {
            return new long[]{1, 1, 2, 5, 10, 20, 30, 60, 90};
        }

        @Override
        public String getClassName() {
            return "RegBackOff";
        }
    }
}
