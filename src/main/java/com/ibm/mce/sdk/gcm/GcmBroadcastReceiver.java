/*
 * Receives GCM broadcasts and keeps only those whose "from" extra appears in the SDK sender id,
 * stopping further receivers from getting them. It then restarts the same intent aimed at
 * GcmIntentService under a wake lock that GcmIntentService releases with completeWakefulIntent.
 */
package com.ibm.mce.sdk.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.legacy.content.WakefulBroadcastReceiver;

import unnamed.Logger;
import unnamed.PushManager;

/**
 * Handles incoming gcm intents
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Sample Vendor 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}

		String fromGcm = null;
		Bundle extras = intent.getExtras();
		if (extras != null) {
			fromGcm = extras.getString("from");
		}
		
		// if not us, bail w/o aborting the broadcast
		if (fromGcm != null) {
			String senderId = PushManager.getInstance().getSenderId(context);
			// A substring test: the sender must appear somewhere in the configured sender id
			// string; a broadcast with no "from" extra skips this check and is handled.
			if (!senderId.contains(fromGcm)) {
				Logger.debug("GcmBroadcastReceiver", "Ignoring notification from " + fromGcm + " - not in " + senderId);
				return;
			}
		}
		
		// stop other receivers from handling this broadcast
		abortBroadcast();

		try {
				startWakefulService(
					context,
					intent.setComponent(
						new ComponentName(context.getPackageName(), GcmIntentService.class.getName())));
				// Result codes apply only to ordered broadcasts, so the code is set just in that
				// case.
				if (isOrderedBroadcast()) {
					setResultCode(Activity.RESULT_OK);
				}
		} catch (Throwable t) {
			Logger.errorWithCause("GcmBroadcastReceiver", "Unexpected Error", t);
		}
	}
}
