/*
 * Broadcast receiver that first lets the base receiver run, then reacts to time zone, locale,
 * package replacement and boot events, but only once the device has a registration channel id.
 * Time zone changes queue a registration update and locale changes queue an updated locale
 * attribute. Boot triggers SDK start-up through a reflective call. Any throwable is caught and
 * logged, so a broadcast never crashes the process.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueConsumer;
import co.ralbevio.mobile.push.sdk.registration.DeviceAttributes;
import co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The Alarm Receiver class The broadcast receiver for all alarms requests.
 */

public class AlarmReceiver extends BaseAlarmReceiver {

    private static final String TAG = "AlarmReceiver";

    // method which is just trying to init SDK
    public static void initSdk(Application app) {
        try {
            // initVerification is looked up as a declared method and made accessible, so it can be
            // called without being public; invoke gets null as the target, which requires the
            // method to be static. Any failure, including the method not existing, is only logged.
            Method method = MceApplication.class.getDeclaredMethod("initVerification", Application.class);
            method.setAccessible(true);
            method.invoke(null, app);
        } catch (Exception err) {
            Logger.e(TAG, "Failed to init sdk", err);
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) return;
        try {
            // The base receiver handles every non-null intent first, before the system actions
            // below are checked.
            super.onReceive(context, intent);
            final String action = intent.getAction();
            new StringBuilder().append("onReceive: ").append(action).append(", ").append(intent.getDataString());

            // A null channel id means the device has not registered yet, so none of the updates
            // below are sent.
            if (action != null && MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId() != null) {
                if (action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                    Logger.i(TAG, "Time zone changed...");
                    RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.TIMEZONE_UPDATE);
                }
                else if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
                    Logger.i(TAG, "Locale changed...");
                    List<Attribute> attribs = new ArrayList<>(1);
                    // A one-element list holding the fresh locale attribute for the attributes
                    // queue.
                    attribs.add(DeviceAttributes.updateLocaleAttribute(context));

                    try {
                        AttributesQueueConsumer
                                .addToQueue(context, attribs, true, true, null);
                    } 
                 catch (JSONException e) {
                    Logger.e(TAG, "Failed to update locale", e);
                }
                }
                else if (action.equals(Intent.ACTION_PACKAGE_REPLACED) && 
                		((intent.getDataString() != null) 
                		&& intent.getDataString().contains(context.getPackageName()))) {
                    // Only a replacement of this app's own package, matched by its name in the
                    // data string, reaches here.
                    Logger.i(TAG, "Package replaced...");
                }
                else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
                    Logger.i(TAG, "Boot completed...");
                    // Uses the Application reached through the receiver context.
                    initSdk((Application) context.getApplicationContext());
                }
            }
        } catch (Throwable e) {
            Logger.e(TAG, "Unexpected error", e);
        }
    }

}
