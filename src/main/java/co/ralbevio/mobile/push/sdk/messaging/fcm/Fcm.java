package co.ralbevio.mobile.push.sdk.messaging.fcm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MessagingService;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Firebase Cloud Messaging as the SDK's delivery channel: registering asks FCM for this install's
 * token and reports it to the SDK.
 */
public class Fcm implements MessagingService {

    private static final String TAG = "Fcm";

    @Override
    public String getServiceName() {
        return "fcm";
    }

    @Override
    public void initialize(Context context, MceSdkConfiguration mceSdkConfiguration) {
    }

    @Override
    public boolean register(final Context context) {
        try {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
                @Override
                public void onSuccess(String token) {
                    MessagingManager.reportToken(context, token);
                }
            });
            return true;
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get the FCM token", e, "MsgSvc");
            return false;
        }
    }
}
