/*
 * Closed set of three origins an internal data trace can come from.
 */
package com.privorio.wallboxutils.analytics.core

sealed class TrackingSource {
    object Cloud : TrackingSource()
    object Bluetooth : TrackingSource()
    object Sdk : TrackingSource()
}
