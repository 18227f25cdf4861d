package co.ralbevio.mobile.push.sdk.notification;

import android.app.Activity;
import android.os.Bundle;

/**
 * Invisible activity that takes a notification tap from Android 12 on, where a notification may
 * not start activities from a broadcast; it runs the tap as NotifActionReceiver does and closes.
 */
public class NotificationProcessingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotifActionReceiver.handle(this, getIntent());
        finish();
    }
}
