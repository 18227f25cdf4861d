/*
 * Receives Firebase Cloud Messaging callbacks and hands push payloads on to the SDK.
 * onMessageReceived calls the static handleMessage. That method does nothing until the
 * registration client reports a channel id. After that it copies every data entry into a Bundle
 * and forwards it inside an Intent to MessagingManager, but only when the data carries an "alert"
 * key. isMceMessage applies the same "alert" test on its own, so other code can tell SDK pushes
 * apart before handling them. New tokens go straight to MessagingManager.reportToken.
 */
package co.ralbevio.mobile.push.sdk.messaging.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class FcmMessagingService extends FirebaseMessagingService {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Sample Vendor 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	public static void handleMessage(Context context, RemoteMessage message) {

		// If not registered with MCE then no-op
        if (MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId() == null) {
        	return;
        }

		RemoteMessage.Notification notification = message.getNotification();
		Logger.d("FcmMessagingService",
				"Message received: " + message.getFrom() + ", "
						+ message.getMessageId() + " , " + message.getMessageType()
						+ " , " + (notification != null ? notification.getBody() : "NULL"));

		Map<String, String> data = message.getData();
		if (message.getData() != null) {
			Logger.d("FcmMessagingService", "data size: " + data.size());
			Iterator<String> it = data.keySet().iterator();
			// Each data value is stored as a string extra under its own key, so the forwarded
			// Intent carries the payload key for key; an empty map gives an empty Bundle.
			Bundle bundle = new Bundle();
			while (it.hasNext()) {
				String key = it.next();
				bundle.putString(key, data.get(key));
				Logger.d("FcmMessagingService", "Message data key " + key + " = " + data.get(key));
			}
			// Messages without "alert" are logged but not forwarded; for example data {"alert":
			// "Hi", "id": "7"} is forwarded with both keys, while {"id": "7"} stops here.
			if (data.containsKey("alert")) {
				Intent intent = new Intent();
				intent.putExtras(bundle);
				Logger.d("FcmMessagingService", "Forwarding message to sdk");
				MessagingManager.handleReceivedMassages(context, intent);
			}
		}
	}

	public static boolean isMceMessage(RemoteMessage message) {
		if (message.getData() != null) {
			return message.getData().containsKey("alert");
		}
		return false;
	}

	/** A new token of this install, from Firebase: the SDK keeps it and updates its registration with it. */
	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);
		MessagingManager.reportToken(getApplicationContext(), token);
	}

	@Override
	public void onMessageReceived(RemoteMessage message) {
		super.onMessageReceived(message);
		handleMessage(getApplicationContext(), message);
	}
}
