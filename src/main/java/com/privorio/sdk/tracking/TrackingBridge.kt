@file:JvmName("TrackingBridgeKt")

package com.privorio.sdk.tracking

import com.privorio.wallboxutils.analytics.core.Trace

// Kotlin names of the extensions whose bodies stand in this package's Java *Kt classes.

fun Trace.InternalData.track() = TrackingKt.track(this)
