package co.ralbevio.mobile.push.sdk.api.fcm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.messaging.fcm.FcmMessagingService;

import com.google.firebase.messaging.RemoteMessage;

/**
 * For apps with their own FCM service: tells SDK pushes apart and hands them to the SDK.
 */
public class FcmApi {

    public static boolean isFcmMessage(RemoteMessage message) {
        return FcmMessagingService.isMceMessage(message);
    }

    public static void handleMceFcmMessage(Context context, RemoteMessage message) {
        FcmMessagingService.handleMessage(context, message);
    }
}
