package unnamed;

import android.location.Location;

/**
 * Told of every new position LocationTracker receives.
 */
public interface LocationUpdateCallback {

    void onLocation(Location location);
}
