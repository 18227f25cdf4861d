/*
 * Four connection states; nothing in this enum restricts which state may follow which.
 */
package com.prinevio.azkarga.domain.model;

public enum ConnectionSocketStatus {

    PENDING,
    TIMEOUT,
    UNAVAILABLE,
    CONNECTED

}
