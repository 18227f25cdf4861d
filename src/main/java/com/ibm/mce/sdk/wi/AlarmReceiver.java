/*
 * Adds handling of system broadcasts on top of the base alarm dispatch. The base receiver's
 * onReceive runs first, so listener alarms and its own boot handling happen before this code. The
 * extra handling covers time-zone, locale, package-replaced and boot broadcasts, and it runs only
 * while push registration details hold a channel id. It queues a time-zone registration update,
 * queues a locale attribute update, or clears stored locations and geofences. Every error inside
 * the try block is logged and never leaves the receiver.
 */
package com.ibm.mce.sdk.wi;

import android.content.Context;
import android.content.Intent;

import com.ibm.mce.sdk.attributes.AttributesQueueConsumer;
import com.ibm.mce.sdk.registration.RegistrationIntentService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import unnamed.Attribute;
import unnamed.AttributeFactory;
import unnamed.LocationConfig;
import unnamed.LocationStore;
import unnamed.Logger;
import unnamed.PushManager;

public class AlarmReceiver extends BaseAlarmReceiver {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor Inc.\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Example Vendor Inc. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor Inc.\n\n";  //$NON-NLS-1$

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.info("AlarmReceiver", "onReceive"); //$NON-NLS-1$ //$NON-NLS-2$
        // Returns before the base receiver is called, so a null intent is never dispatched to any
        // listener.
        if (intent == null) {
            return;
        }
        try {
            // The base class may return early, for example when no server URL is configured.
            // Control still comes back here and the action checks below still run.
            super.onReceive(context, intent);
            String action = intent.getAction();
            // A null channel id means the app is not yet registered, and every action-specific
            // step below is skipped.
            if (action != null
                    && PushManager.getInstance().getRegistrationDetails(context).getChannelId() != null) {
                if (action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
                    Logger.debug("AlarmReceiver", "Time zone changed..."); //$NON-NLS-1$  //$NON-NLS-2$
                    RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.TIMEZONE_UPDATE);
                } else if (action.equals(Intent.ACTION_LOCALE_CHANGED)) {
                    Logger.debug("AlarmReceiver", "Locale changed..."); //$NON-NLS-1$ //$NON-NLS-2$
                    // Capacity 1 matches the single locale attribute added next.
                    List<Attribute> attributes = new ArrayList<Attribute>(1);
                    Attribute locale = AttributeFactory.createLocaleAttribute(context);
                    attributes.add(locale);
                    try {
                        // A JSONException while queuing is only logged, and the locale update is
                        // dropped for this broadcast.
                        AttributesQueueConsumer.addToQueue(context, attributes, true, true, null);
                    } catch (JSONException e) {
                        Logger.error("AlarmReceiver", "Failed to update locale", e); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                } else if (action.equals(Intent.ACTION_PACKAGE_REPLACED)) {
                    // For a package replacement, this code only logs, and only when the intent's
                    // data string contains this app's package name.
                    if (intent.getDataString() != null
                            && intent.getDataString()
                                    .contains(context.getPackageName())) {
                        Logger.debug("AlarmReceiver", "Package replaced..."); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                } else if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
                    // Stored locations and geofences are reset after boot; a boot intent normally
                    // carries no data, and one whose data names another package is ignored.
                    if (intent.getDataString() == null
                            || intent.getDataString()
                                    .contains(context.getPackageName())) {
                        Logger.debug("AlarmReceiver", "Boot completed..."); //$NON-NLS-1$ //$NON-NLS-2$
                        LocationConfig.resetLocation(context, null);
                        LocationConfig.resetGeofences(context, null);
                        LocationStore.getInstance(context).clear();
                    }
                }
            }
        } catch (Throwable e) {
            // Catches Throwable, so errors from the base dispatch, the registration lookup or the
            // queue calls are logged instead of propagating out of onReceive.
            Logger.error("AlarmReceiver", "Unexpected error", e); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
}
