/*
 * Keeps beacon scanning alive by checking once a minute whether the Bluetooth scanner should be
 * switched on while beacons are tracked. startVerifier starts this service, and its onStartCommand
 * begins the self-reposting check loop in runNext; if the service cannot be started, a one-time
 * job starts the same loop instead. The static handler is shared by all these paths and also marks
 * the verifier as running, which is why onDestroy clears it.
 */
package co.ralbevio.mobile.push.sdk.beacons;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.location.LocationPreferences;

public class BeaconsVerifier extends Service {

    /**
     * One minute in milliseconds, the delay before each check.
     */
    private static final long INTERVAL_FOR_VERIFICATION = 60 *1000;

    private static Handler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Each run posts itself again at its end, so one call keeps the checks going every minute
     * until the handler's callbacks are removed.
     */
    public static void runNext(final Context context) {
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!IBeaconsPreferences.isBluetoothScannerEnabled(context)) {
                    LocationPreferences.LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);
                    if (currentLocationsState.getTrackedBeaconsIds() != null && !currentLocationsState.getTrackedBeaconsIds().isEmpty()) {
                        IBeaconsPreferences.setBluetoothScannerEnabled(context, true);
                        // The flag is read back after being set, and the scanner is started only
                        // if it now reads as enabled.
                        if (IBeaconsPreferences.isBluetoothScannerEnabled(context)) {
                            MceBluetoothScanner.startBluetoothScanner(context);
                        }
                    }
                }
                LocationPreferences.isEnableLocations(context);
                runNext(context);
            }
        }, INTERVAL_FOR_VERIFICATION);
    }

    public static void startVerifier(Context context) {
        if (handler == null) {
            handler = new Handler();

            Intent beaconVerifierService = new Intent();
            beaconVerifierService.setClass(context, BeaconsVerifier.class);
            try {
                context.startService(beaconVerifierService);
            } catch (Exception e) {
                // Clearing the handler lets a later startVerifier call try to start the service
                // again.
                handler = null;
                MceJobManager.scheduleOneTimeJob(context, new BeaconsVerifierJob(), null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        runNext(getApplicationContext());
        return START_STICKY;
    }
}
