/*
 * Gson-mapped request body pairing a nullable integer idSolicitud with free-text observaciones,
 * both defaulting to null.
 */
package com.prinevio.clientes.domain.model.averias

import com.google.gson.annotations.SerializedName

class RequestPySReabrirAveriaVO {

    @SerializedName("idSolicitud")
    private val idSolicitud: Int? = null

    @SerializedName("observaciones")
    private val observaciones: String? = null

}
