/*
 * Receives refreshed Firebase Cloud Messaging tokens and compares each one with the push token
 * stored in the push SDK's registration details. The comparison runs only once the SDK has a
 * channel id. When the tokens differ, it writes debug logs and does not store or forward the new
 * token.
 */
package com.prinevio.azkarga.presentation.notifications;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.prinevio.azkarga.AzkargaApplication;

/**
 * Handles Firebase Messaging tokens.
 */
public class WcaCustomInstanceIdService extends FirebaseMessagingService {

    public static final String CLASS_NAME = WcaCustomInstanceIdService.class.getName();

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        String msg = "Refreshed token from " + CLASS_NAME + ": " + token;

        // Registration details are read twice, once here and once for the stored token, both using
        // the application context.
        if (MceSdk.getRegistrationClient().getRegistrationDetails(AzkargaApplication.getAppContext()).getChannelId() != null) {
            String channelToken = MceSdk.getRegistrationClient().getRegistrationDetails(AzkargaApplication.getAppContext()).getPushToken();
            Logger.d("FirebaseInstanceIdService", "Fcm onToken refresh: current token: " + channelToken + " new token: " + token);
            // Counts as a change when the new token is null but the stored one is not, or when the
            // new token is non-null and unequal to the stored one. Two null tokens count as
            // unchanged.
            if ((token == null) && (channelToken != null) || (token != null && !token.equals(channelToken))) {
                Logger.d("FirebaseInstanceIdService", "Fcm onToken refresh: token update detected");
            }
        }
    }
}
