/*
 * Sets up the analytics facade and, when a token is configured, a DataDog tracker, and lets
 * callers change that tracker's config afterwards. setupTracker must run first: until then
 * analytics has not been assigned and every setter does nothing, since the tracker is
 * uninitialized. Each setter swaps in a copy of the config with one field changed, then refreshes
 * the tracker.
 */
package com.privorio.sdk.tracking

import android.content.Context

import com.privorio.wallboxutils.analytics.PrivorioAnalytics
import com.privorio.wallboxutils.analytics.core.Tracker
import com.privorio.wallboxutils.analytics.trackers.datadog.DataDogTracker
import com.privorio.wallboxutils.analytics.trackers.datadog.TrackingCharger
import com.privorio.wallboxutils.analytics.trackers.datadog.TrackingConfig
import com.privorio.wallboxutils.extensions.DelegatesExt

open class Tracking {

    private lateinit var tracker: Tracker

    var analytics: PrivorioAnalytics by DelegatesExt.notNullMultipleValue()

    fun setTrackerUserId(userId: String) {
        if (::tracker.isInitialized && tracker is DataDogTracker) {
            val dataDogTracker = tracker as DataDogTracker
            dataDogTracker.trackingConfig = dataDogTracker.trackingConfig.copy(userId = userId)
            dataDogTracker.updateAttributes()
        }
    }

    fun setTrackerEnvironmentUrl(url: String) {
        if (::tracker.isInitialized && tracker is DataDogTracker) {
            val dataDogTracker = tracker as DataDogTracker
            dataDogTracker.trackingConfig = dataDogTracker.trackingConfig.copy(environmentUrl = url)
            dataDogTracker.updateAttributes()
        }
    }

    /**
     * Unlike the user id and URL setters, a charger change refreshes tags rather than attributes.
     */
    fun setTrackerCharger(charger: TrackingCharger) {
        if (::tracker.isInitialized && tracker is DataDogTracker) {
            val dataDogTracker = tracker as DataDogTracker
            dataDogTracker.trackingConfig = dataDogTracker.trackingConfig.copy(trackingCharger = charger)
            dataDogTracker.updateTags()
        }
    }

    /**
     * A repeat call reassigns analytics; with both tokens empty, a tracker from an earlier call
     * stays set, so the setters keep updating it.
     */
    fun setupTracker(app: Context, trackingConfig: TrackingConfig) {
        // Only a configured token enables the DataDog tracker; otherwise analytics has no trackers
        if (trackingConfig.rumToken.isNotEmpty() || trackingConfig.token.isNotEmpty()) {
            val dataDogTracker = DataDogTracker(app, trackingConfig)
            tracker = dataDogTracker
            analytics = PrivorioAnalytics(listOf(dataDogTracker))
        } else {
            analytics = PrivorioAnalytics(emptyList())
        }
    }
}
