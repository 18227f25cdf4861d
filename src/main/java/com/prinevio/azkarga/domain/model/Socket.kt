/*
 * Holds the fields of one socket record and has no behavior; every property starts null until set.
 * Most identifiers are Long, but idTipoConector and idEstadoTomaFisica are Int and potMaxima is a
 * Double. Several state fields come paired with an I18n text variant.
 */
package com.prinevio.azkarga.domain.model

class Socket {
    var codTomaFisica: Long? = null
    var idCatTomaFisica: Long? = null
    var codTarjetaRfid: String? = null
    var idTomaLogica: Long? = null
    var idCupr: Long? = null
    var codTomaLogica: Long? = null
    var idTomaFisica: Long? = null
    var idEstadoTomaLogica: Long? = null
    var idCatTomaLogica: Long? = null
    var idCliente: Long? = null
    var tipoConector: String? = null
    var tipoConectorI18n: String? = null
    var nomCliente: String? = null
    var estadoTomaFisica: String? = null
    var estadoTomaFisicaI18n: String? = null
    /**
     * idTarjetaRfid and tarjetaRfid are both Long here, while codTarjetaRfid is a String.
     */
    var idTarjetaRfid: Long? = null
    var idTipoConector: Int? = null
    var idEstadoTomaFisica: Int? = null
    var estadoTomaLogica: String? = null
    var modoCarga: Long? = null
    var habilitarReserva: String? = null
    var mostrarReserva: String? = null
    var fase: String? = null
    var txtModoCarga: String? = null
    var potMaxima: Double? = null
    var datosTarjeta: String? = null
    var nomAsociado: String? = null
    var estadoTomaLogicaI18n: String? = null
    var tarjetaRfid: Long? = null
    var datosCliente: String? = null
    var desApellido1: String? = null
    var desApellido2: String? = null
}
