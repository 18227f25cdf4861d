/*
 * Lists four tariff states; the constant names are used as written.
 */
package com.prinevio.azkarga.domain.model

enum class TariffStatus {
    DISPONIBLE,

    IVA_NO_APLICA,

    LIMITE_ALCANZADO,

    NO_APLICA_VENTAJOSOS
}
