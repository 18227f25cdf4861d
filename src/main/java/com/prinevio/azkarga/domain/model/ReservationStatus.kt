/*
 * States a Reservation's status field can hold, from WAITING_RESPONSE to ERROR.
 */
package com.prinevio.azkarga.domain.model

enum class ReservationStatus {
    WAITING_RESPONSE, ACTIVE, EXPIRED, CANCELLED, CANCELLED_BY_SYSTEM, FINALIZED, REJECTED, CANCELED_BY_OPERATOR, ERROR
}
