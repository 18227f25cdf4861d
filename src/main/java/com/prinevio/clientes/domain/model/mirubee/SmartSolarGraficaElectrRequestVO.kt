/*
 * Same shape as SmartSolarGraficaConsumoRequestVO, but redondeo nests
 * SmartSolarRedondeoGraficaElecVO, which holds three Int fields instead of one.
 */
package com.prinevio.clientes.domain.model.mirubee

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartSolarGraficaElectrRequestVO {
    @Expose
    @SerializedName("mesGraficaInicio")
    private val mesGraficaInicio: String? = null

    @Expose
    @SerializedName("mesGraficaFin")
    private val mesGraficaFin: String? = null

    @Expose
    @SerializedName("redondeo")
    private val redondeo: SmartSolarRedondeoGraficaElecVO? = null

}
