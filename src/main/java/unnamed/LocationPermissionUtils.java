package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * Checks and asks for the location permission that the route planner needs.
 */
public final class LocationPermissionUtils {

    private LocationPermissionUtils() {
    }

    public static boolean hasLocationPermission(Context context) {
        return LocationUtils.hasLocationPermission(context);
    }

    /** The answer comes back to the activity's onRequestPermissionsResult with requestCode. */
    public static void requestLocationPermission(Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                requestCode);
    }
}
