/*
 * Gson body with one @Expose nullable string under JSON key anyo.
 */
package com.prinevio.clientes.domain.model.mirubee

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartSolarAnyoConsumoRequestVO {
    
    @Expose
    @SerializedName("anyo")
    private val anyo: String? = null
}
