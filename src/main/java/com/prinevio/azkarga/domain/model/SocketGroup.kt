/*
 * Groups a list of Socket entries under one idTomaLogica, along with owner, card and update
 * fields. Unlike the nullable fields, idVelocidadCarga and potenciaMax default to 0, and
 * idTarjetaRfid is a String rather than the Long used in Socket.
 */
package com.prinevio.azkarga.domain.model

import java.io.Serializable

class SocketGroup : Serializable {
    var idTomaLogica: Long? = null
    var estadoTomaLogica: String? = null
    var estadoTomaLogicaI18n: String? = null
    var idEstadoTomaLogica: Long? = null
    var codTomaLogica: Long? = null
    var idVelocidadCarga = 0
    var potenciaMax: Long = 0
    var listTomasFisicasData: List<Socket?>? = null
    var nomCliente: String? = null
    var nomAsociado: String? = null
    var desApellido1: String? = null
    var desApellido2: String? = null
    var codTarjetaRfid: String? = null
    var idTarjetaRfid: String? = null
    var fechaActualizacion: String? = null
}
