/*
 * Gson object of three @Expose nullable Int fields, decimalesRConsumo, decimalesRCoste and
 * decimalesRPorcentaje, nested as redondeo in SmartSolarGraficaElectrRequestVO; a missing key
 * leaves null.
 */
package com.prinevio.clientes.domain.model.mirubee

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartSolarRedondeoGraficaElecVO {
    @Expose
    @SerializedName("decimalesRConsumo")
    private val decimalesRConsumo: Int? = null

    @Expose
    @SerializedName("decimalesRCoste")
    private val decimalesRCoste: Int? = null

    @Expose
    @SerializedName("decimalesRPorcentaje")
    private val decimalesRPorcentaje: Int? = null

}
