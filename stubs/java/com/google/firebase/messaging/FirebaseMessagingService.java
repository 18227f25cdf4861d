// Stand-in for Firebase Cloud Messaging's service base class (firebase-messaging is not served
// with a resolvable closure). No Google Play delivers here: a message reaches the app when a
// caller hands it to onMessageReceived, and a token when one calls onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
