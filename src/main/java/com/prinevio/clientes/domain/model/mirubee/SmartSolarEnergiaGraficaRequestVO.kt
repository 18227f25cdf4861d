/*
 * Gson body for a start, an end and a time unit, all three @Expose nullable strings with no
 * parsing or validation in this class.
 */
package com.prinevio.clientes.domain.model.mirubee

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartSolarEnergiaGraficaRequestVO {
    @Expose
    @SerializedName("fechaInicio")
    private val fechaInicio: String? = null

    @Expose
    @SerializedName("fechaFin")
    private val fechaFin: String? = null

    @Expose
    @SerializedName("unidadTiempo")
    private val unidadTiempo: String? = null

}
