/*
 * Gson body nesting a building, its account credentials and an untyped list under
 * listaElectrodomesticos.
 */
package com.prinevio.clientes.domain.model.mirubee

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MonitorConsumoSetProfileRequestVO {

    @Expose
    @SerializedName("edificio")
    private val edificio: MonitorConsumoEdificioVO? = null

    @Expose
    @SerializedName("credenciales")
    private val credenciales: MonitorConsumoAsocCuentaRequestVO? = null

    /**
     * Typed as Any, so Gson reads elements back as its generic maps, lists, strings or Doubles.
     */
    @Expose
    @SerializedName("listaElectrodomesticos")
    private val listaElectrodomesticos: List<Any>? = null

}
