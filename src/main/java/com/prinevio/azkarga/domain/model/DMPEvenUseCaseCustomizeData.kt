/*
 * Holds fifteen optional read-only string values describing one event, each defaulting to null, so
 * callers name only the values they have; it is Serializable, and as a plain class it compares by
 * identity.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

class DMPEvenUseCaseCustomizeData(
    val eventId: String?=null,
    val eventType: String?=null,
    val platform: String?=null,
    val puntoSeleccionado: String?=null,
    val kuid: String?=null,
    val conector: String?=null,
    val importeRecarga: String?=null,
    val cantidadSeleccionada: String?=null,
    val tarifa: String?=null,
    val coste: String?=null,
    val motivoContacto: String?=null,
    val advertenciaTarjeta: String?=null,
    val detalleBusqueda: String?=null,
    val cargaTotal: String?=null,
    val codClienteId: String?=null
) : Serializable
