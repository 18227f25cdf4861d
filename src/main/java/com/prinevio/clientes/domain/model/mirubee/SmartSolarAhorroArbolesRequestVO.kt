/*
 * Gson body holding end and start strings, fechaFin and fechaInicio, with no date parsing in this
 * class.
 */
package com.prinevio.clientes.domain.model.mirubee

import com.google.gson.annotations.SerializedName

class SmartSolarAhorroArbolesRequestVO {

    @SerializedName("fechaFin")
    private val fechaFin: String? = null

    @SerializedName("fechaInicio")
    private val fechaInicio: String? = null

}
