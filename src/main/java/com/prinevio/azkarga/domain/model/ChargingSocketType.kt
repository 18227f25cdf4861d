/*
 * Connector kinds a socket may have, with GENERAL beside the named standards.
 */
package com.prinevio.azkarga.domain.model

enum class ChargingSocketType {
    SCHUKO,
    SAE_J1772,
    MENNEKES,
    TIPO2CABLE,
    CCS,
    CHADEMO,
    CCS1,
    TYPE_3A,
    TYPE_3C,
    GENERAL
}
