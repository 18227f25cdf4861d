package co.ralbevio.mobile.push.sdk.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Logger;

import androidx.annotation.Nullable;

/**
 * Starts location updates on request.
 */
public class LocationRetrieveService extends Service implements SdkTags {
    private static final String TAG = "@Location.@RetrieveService";
    private static final String LOCK_NAME_STATIC = "co.ralbevio.mobile.push.sdk.location.LocationRetrieveService";

    /**
     * Requests location updates unless they were already requested.
     * Unless forced, nothing is done while locations are disabled.
     */
    public static void startLocationUpdates(Context context, boolean force) {
        // Passing force skips the enabled check. Without it, nothing is requested while locations
        // are disabled.
        if (!force && !LocationPreferences.isEnableLocations(context)) {
            Logger.d(TAG, "Locations are disabled", "Loc", "Geo");
            return;
        }

        // ensure that no multiple request for location updates are performed
        synchronized (LOCK_NAME_STATIC) {
            Logger.v(TAG, "Location updates start request", "Loc", "Geo");

            if (!LocationPreferences.isLocationRequested(context)) {
                LocationBroadcastReceiver.startLocationUpdates(context);
            }
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients can only start this service.
        return null;
    }

}
