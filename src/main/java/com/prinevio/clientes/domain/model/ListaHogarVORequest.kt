/*
 * Wraps the listaReceptoresSuministro JSON array, and Gson leaves its elements untyped.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

class ListaHogarVORequest {
    @SerializedName("listaReceptoresSuministro")
    private var listaReceptoresSuministro: List<Any?>? = null
}
