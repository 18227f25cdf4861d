package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * The host of the charging history: opens the summary screen of a charge with the extras history
 * collected.
 */
public interface NotificationHost {
    void openChargingSummary(Bundle args, Intent intent);
}
