/*
 * Lifecycle states of a charging session, with UNDEFINED listed first.
 */
package com.prinevio.azkarga.domain.model

enum class ChargingStatus {
    UNDEFINED,
    STARTED,
    FINALIZED
}
