/*
 * Reports whether fine location permission is granted and whether a location provider is on,
 * reading the current state on every access.
 */
package com.privorio.bluetooth.internal.commons

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.location.LocationManager

data class LocationChecker(
    private val app: Application,
    private val locationManager: LocationManager,
    private val permissionChecker: PermissionChecker
) {
    val isLocationPermissionGranted: Boolean
        get() = permissionChecker.checkSelfPermission(
            app,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

    val isLocationProviderEnabled: Boolean
        get() {
            // Either the network or the GPS provider being enabled is enough; both off yields
            // false.
            return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
}
