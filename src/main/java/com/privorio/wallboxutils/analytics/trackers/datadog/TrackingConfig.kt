/*
 * Carries the credentials, environment URL, consent and logging switches DataDogTracker reads. A
 * null trackingCharger means no charger tags. Only userId is mutable, and an empty userId omits
 * the user_id attribute.
 */
package com.privorio.wallboxutils.analytics.trackers.datadog

import unnamed.ConsentState

data class TrackingConfig(
    val sourceId: TrackingSourceId = TrackingSourceId.None,
    var userId: String = "",
    val versionName: String = "",
    val token: String = "",
    val rumToken: String = "",
    val environmentUrl: String = "",
    val packageName: String = "",
    val trackingConsent: ConsentState = ConsentState.NOT_GRANTED,
    val trackingCharger: TrackingCharger? = null,
    val enableLocalLogs: Boolean = false,
    val enableRemoteLogs: Boolean = false,
)
