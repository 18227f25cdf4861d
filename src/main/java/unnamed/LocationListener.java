package unnamed;

import android.location.Location;

/**
 * A screen that wants each new position from LocationProvider. Screens that follow the position
 * through LiveData instead keep the default, which ignores it.
 */
public interface LocationListener {

    default void onLocationChanged(Location location) {
    }
}
