package com.prinevio.azkarga.data.model.sessionmonitoring

/**
 * Request object for session monitoring events.
 */
data class SetSessionMonitoringRequest(
    val event: String? = null,
    val reason: String? = null,
    val additionalInfo: String? = null,
)
