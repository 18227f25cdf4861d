/*
 * Lists four charge point categories; values() returns them in declaration order, PUBLIC first.
 */
package com.prinevio.azkarga.domain.model;

public enum ChargePointType {

    PUBLIC,
    RESTRICTED,
    INTEROP,
    NO_OPER,

}
