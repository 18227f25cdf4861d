/*
 * Closed set of four severity levels attached to internal data traces.
 */
package com.privorio.wallboxutils.analytics.core

sealed class TrackingLevel {
    object Info : TrackingLevel()
    object Debug : TrackingLevel()
    object Warning : TrackingLevel()
    object Error : TrackingLevel()
}
