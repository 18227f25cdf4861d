// Stand-in for the Navigation SDK (com.google.android.libraries.navigation), which no registry serves.
// The SDK's GoogleMap has followMyLocation; on the served play-services-maps GoogleMap it turns on
// the my-location layer when the app holds the location permission.
@file:JvmName("GoogleMapNavigation")

package com.google.android.libraries.navigation

import android.annotation.SuppressLint
import com.google.android.gms.maps.GoogleMap

@SuppressLint("MissingPermission")
fun GoogleMap.followMyLocation(perspective: Int) {
    try {
        isMyLocationEnabled = true
    } catch (e: SecurityException) {
        // without the location permission the map keeps its camera
    }
}
