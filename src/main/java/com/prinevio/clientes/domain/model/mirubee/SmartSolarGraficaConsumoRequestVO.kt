/*
 * Gson body with start and end month strings plus a nested SmartSolarRedondeoGraficaConsumoVO
 * under redondeo, serialized as an inner JSON object.
 */
package com.prinevio.clientes.domain.model.mirubee

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartSolarGraficaConsumoRequestVO {
    @Expose
    @SerializedName("mesGraficaInicio")
    private val mesGraficaInicio: String? = null

    @Expose
    @SerializedName("mesGraficaFin")
    private val mesGraficaFin: String? = null

    @Expose
    @SerializedName("redondeo")
    private val redondeo: SmartSolarRedondeoGraficaConsumoVO? = null

}
