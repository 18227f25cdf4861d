// Stand-in for Firebase Cloud Messaging's entry point: hands out this install's registration
// token, a random id made once per process and again on each rotation, as a completed Play services Task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    public static final String INSTANCE_ID_SCOPE = "FCM";

    private static FirebaseMessaging instance;

    private String token = UUID.randomUUID().toString();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /** Rotates the token, as Firebase does now and then, and hands the new one to the app's messaging service. */
    public String refreshToken(FirebaseMessagingService service) {
        token = UUID.randomUUID().toString();
        service.onNewToken(token);
        return token;
    }
}
