/*
 * Lists nine site types, each named with the COD_EMPLZ_ prefix.
 */
package com.prinevio.azkarga.domain.model

enum class SitesMapType {
    COD_EMPLZ_VIA_PUBLICA,
    COD_EMPLZ_CENTRO_COMER,
    COD_EMPLZ_EST_SERVICIO,
    COD_EMPLZ_HOTEL,
    COD_EMPLZ_PARKING,
    COD_EMPLZ_RESTAURANTE,
    COD_EMPLZ_COMERCIO,
    COD_EMPLZ_SUPERMERCADO,
    COD_EMPLZ_OTRO
}
