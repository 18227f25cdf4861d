/*
 * Three charge kinds: UNKNOWN first, then FULL and AMOUNT.
 */
package com.prinevio.azkarga.domain.model

enum class ChargingType{
    UNKNOWN,
    FULL,
    AMOUNT
}
