/*
 * Keeps a once-a-minute check running that turns the beacon scanner back on when beacon regions
 * are configured, and starts location updates when location is enabled. The static handler also
 * serves as the started flag: startVerifier creates it and starts this service, onStartCommand
 * posts the first check, and each check reposts itself through scheduleVerification. The chain
 * runs until onDestroy clears the handler. If the service cannot be started, startVerifier resets
 * the handler and, above API level 25, schedules a job instead.
 */
package com.ibm.mce.sdk.beacons;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.ibm.mce.sdk.location.LocationRetrieveService;

import unnamed.BeaconUtils;
import unnamed.BeaconsVerifierJob;
import unnamed.JobScheduler2;
import unnamed.LocationConfig;

public class BeaconsVerifier extends Service
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\nֲ© Copyright Example Vendor 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * A non-null value means the verifier has been started. Every check is posted on this handler,
     * so checks run on the looper of the thread that created it.
     */
    public static Handler handler;

    @Override
    @Nullable
    public IBinder onBind(Intent arg0)
    {
        // Started-only service: returning null refuses binding.
        return null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clearing the handler lets a later startVerifier call start the service again; runnables
        // already posted are removed so they stop rescheduling.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        final Context context = getApplicationContext();
        scheduleVerification(context);
        // START_STICKY asks the system to recreate the service after it is killed, which calls
        // onStartCommand again and restarts the chain.
        return START_STICKY;
    }

    /**
     * Posts one check 60000 ms ahead, and that check ends by calling this method again, so each
     * call starts a self-renewing chain. The handler is created lazily when this is called before
     * startVerifier.
     */
    public static void scheduleVerification(final Context context)
    {
        if (handler == null)
            handler = new Handler();
        // Schedule next verification task
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Enable the bluetooth scanner if it is disabled and beacon regions are configured
                if (!BeaconUtils.isScannerEnabled(context))
                {
                    LocationConfig.ReferenceAreaBuilder conf = LocationConfig.getReferenceAreaBuilder(context);
                    // A null or empty region list leaves the scanner off.
                    if (conf.getBeaconRegions() != null && !conf.getBeaconRegions().isEmpty())
                    {
                        BeaconUtils.setScannerEnabled(context, true);

                        // Restart Scanner if needed
                        if (BeaconUtils.isScannerEnabled(context))
                        {
                            MceBluetoothScanner.startBluetoothScanner(context);
                        }

                    }
                }
                // Start location updates automatically
                if (LocationConfig.isLocationEnabled(context))
                {
                    try
                    {
                        LocationRetrieveService.startLocationUpdates(context);
                    } catch (Exception ex)
                    {}
                }
                // Reposting after both steps keeps the one-minute cycle going; exceptions from the
                // location call are swallowed so they cannot end it.
                scheduleVerification(context);
            }
        }, 60000);
    }

    public static void startVerifier(final Context context)
    {
        // Repeated calls do nothing once a handler exists.
        if (handler != null)
        {
            return;
        } else
        {
            // The handler is set before startService, so a second call made during startup already
            // returns early.
            handler = new Handler();
        }

        Intent startBeaconsVerifierIntent = new Intent();
        startBeaconsVerifierIntent.setClass(context, BeaconsVerifier.class);
        try
        {
            context.startService(startBeaconsVerifierIntent);
        } catch (Exception ex)
        {
            // Clearing the handler lets a later call try again. On newer platforms startService
            // throws when background starts are not allowed, so above API 25 a job is scheduled
            // instead.
            handler = null;
            if (Build.VERSION.SDK_INT > 25)
                JobScheduler2.schedule(context, new BeaconsVerifierJob(), null);
        }

    }

}
