/*
 * Two disconnection states, with PENDING before FINISHED in declaration order.
 */
package com.prinevio.azkarga.domain.model;

public enum DisconnectionSocketStatus {

    PENDING,
    FINISHED
}
