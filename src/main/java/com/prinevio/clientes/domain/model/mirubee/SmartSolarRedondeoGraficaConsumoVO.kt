/*
 * Gson object with one @Expose nullable Int decimalesR, nested as redondeo in
 * SmartSolarGraficaConsumoRequestVO.
 */
package com.prinevio.clientes.domain.model.mirubee

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartSolarRedondeoGraficaConsumoVO {
    @Expose
    @SerializedName("decimalesR")
    private val decimalesR: Int? = null

}
