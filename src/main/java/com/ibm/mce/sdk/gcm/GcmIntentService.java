package com.ibm.mce.sdk.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import unnamed.EventSender;
import unnamed.EventType;
import unnamed.Logger;

/**
 * Handles push messages delivered by GCM
 * services
 *
 */
public class GcmIntentService extends IntentService {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Sample Vendor 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	
	public GcmIntentService() {
		super("GcmIntentService");
	}

	/**
	 * 
	 * 1. Forward push message to the SDK
	 * 2. Report GCM send errors as SDK error events
	 */
	@Override
	public void onHandleIntent(Intent intent) {
		
		if (intent == null) {
			return;
		}
		
		Logger.debug("GcmIntentService", "GCM onHandleEvent " + intent.getAction());
		
		Bundle extras = intent.getExtras();
		
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		// The getMessageType() intent parameter must be the intent you
		// received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);
		Logger.debug("GcmIntentService", "GCM onHandleEvent: message type: " + messageType);
	
		// The wake lock is only released inside this branch; an intent with no or empty extras
		// leaves it held.
		if (extras != null && !extras.isEmpty()) {

			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
				Logger.warning("GcmIntentService", "GCM Send error: " + extras);
				// The whole extras bundle, rendered as text, becomes the error event's payload.
				EventSender.sendEvent(getApplicationContext(), EventType.SDK_ERROR, null, extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
				// deleted-messages notifications are ignored
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
				// GCM proxy message
				Logger.debug("GcmIntentService", "Received GCM message");
				// The original intent is forwarded unchanged, extras included.
				EventSender.forwardToSdk(getApplicationContext(), intent);
			}

			// Release the wake lock provided by the WakefulBroadcastReceiver.
			WakefulBroadcastReceiver.completeWakefulIntent(intent);
		}
	}
}
