/*
 * Gson body with one @Expose nullable string under JSON key mes.
 */
package com.prinevio.clientes.domain.model.mirubee

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartSolarMesesConsumoRequestVO {
    @Expose
    @SerializedName("mes")
    private val mes: String? = null
    
}
