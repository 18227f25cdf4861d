package unnamed;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user allows this app's notifications.
 */
public class OsNotificationStatus {

    private final boolean enabled;

    private OsNotificationStatus(boolean enabled) {
        this.enabled = enabled;
    }

    public static OsNotificationStatus from(Context context) {
        return new OsNotificationStatus(NotificationManagerCompat.from(context).areNotificationsEnabled());
    }

    public boolean isEnabled() {
        return enabled;
    }
}
