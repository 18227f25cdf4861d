/*
 * Reacts to Firebase instance ID token refreshes. It compares the new token with the one stored in
 * the push registration details and passes a changed token to EventSender.updateToken.
 */
package com.ibm.mce.sdk.fcm;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import unnamed.EventSender;
import unnamed.Logger;
import unnamed.PushManager;

public class FcmInstanceIdService extends FirebaseInstanceIdService {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u05b2\u00a9 Copyright Sample Vendor 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	
	@Override
	public void onTokenRefresh() {
		super.onTokenRefresh();
		// Only when registered (a channel id exists): update the push token if it changed.
        if (PushManager.getInstance().getRegistrationDetails(getApplicationContext()).getChannelId() != null) {
	        String newToken = FirebaseInstanceId.getInstance().getToken();
	        String currentToken = PushManager.getInstance().getRegistrationDetails(getApplicationContext())
	                .getPushToken();
	        Logger.debug("FirebaseInstanceIdService", "Fcm onToken refresh: current token: " + currentToken
	                + " new token: " + newToken);
	        boolean tokenUpdated = false;
	        // A token counts as changed when it went from a value to null, or when a non-null new
	        // token differs from the stored one; for example stored "a" and new "b" updates, while
	        // both null or both "a" does not.
	        if (newToken == null && currentToken != null
	                || newToken != null && !newToken.equals(currentToken)) {
	        	tokenUpdated = true;
	        }
	        if (tokenUpdated) {
	            Logger.debug("FirebaseInstanceIdService", "Fcm onToken refresh: token update detected");
	            EventSender.updateToken(getApplicationContext(), newToken, false);
	        }
        }
	}
}
