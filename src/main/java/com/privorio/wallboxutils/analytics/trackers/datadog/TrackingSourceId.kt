/*
 * A fixed set of sources whose value string becomes each logger's service name and source_id
 * attribute.
 */
package com.privorio.wallboxutils.analytics.trackers.datadog

sealed class TrackingSourceId(val value: String) {
    object Sdk : TrackingSourceId("SDK")
    object App : TrackingSourceId("APP")
    object None : TrackingSourceId("NONE")
}
