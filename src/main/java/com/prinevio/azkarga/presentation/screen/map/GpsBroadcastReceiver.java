/*
 * Reacts to location provider changes broadcast by the system. When the GPS, fused or network
 * provider is on and the receiver had not already seen location enabled, it starts location
 * updates, requests the last fix and passes any known location to the application. When all three
 * providers are off, it clears its flag and notifies the application.
 */
package com.prinevio.azkarga.presentation.screen.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.prinevio.azkarga.AzkargaApplication;

import unnamed.LocationProvider;
import unnamed.LocationUtils;

public class GpsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Records whether this receiver instance last saw location on, so repeated broadcasts while it
     * is enabled do not restart updates.
     */
    public boolean locationEnabled = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only provider-change broadcasts are handled; null intents and other actions are ignored.
        if (intent != null && intent.getAction() != null &&
                intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
            LocationManager locationManager = (LocationManager)
                    context.getSystemService(Context.LOCATION_SERVICE);

            if ((locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        || locationManager.isProviderEnabled("fused")
                        || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                        && !locationEnabled)
            {
                locationEnabled = true;
                // Without location permission the flag still becomes true, but no updates start.
                if (LocationUtils.hasLocationPermission(AzkargaApplication.getAppContext())) {
                    LocationProvider.getInstance().startLocationUpdates();
                    LocationProvider.getInstance().requestLastLocation();
                    // A null value skips updateUserLocation.
                    Location lastValue = (Location) LocationProvider.getInstance().getLocationData().getValue();
                    if (lastValue != null) {
                        AzkargaApplication.getInstance().updateUserLocation(lastValue.getLatitude(),
                                lastValue.getLongitude());
                    }
                }
            } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        && !locationManager.isProviderEnabled("fused")
                        && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Reached only when every provider is off. The flag becomes false.
                locationEnabled = false;
                AzkargaApplication.getInstance().onLocationDisabled();
            }
        }
    }
}
