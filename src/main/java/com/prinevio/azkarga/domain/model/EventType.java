/*
 * Names nine event kinds; UNDEFINED is declared first, so its ordinal() is 0.
 */
package com.prinevio.azkarga.domain.model;

public enum EventType {
    UNDEFINED,
    CHARGING_STARTED,
    CHARGING_FINISHED,
    RESERVATION_DONE,
    RESERVATION_CANCELLED,
    REQUEST_MOVEMENT,
    TOP_UP,
    CASHBACK,
    CUOTA
}
