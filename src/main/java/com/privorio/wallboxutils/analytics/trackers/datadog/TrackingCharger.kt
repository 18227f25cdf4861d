/*
 * Holds the charger identity that DataDogTracker lowercases and attaches as tags.
 */
package com.privorio.wallboxutils.analytics.trackers.datadog

data class TrackingCharger(
    val chargerId: String = "",
    val chargerModel: String = "",
    val chargerVersion: String = "")
