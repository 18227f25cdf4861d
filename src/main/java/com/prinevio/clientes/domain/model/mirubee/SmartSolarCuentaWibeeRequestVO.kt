/*
 * Gson body with the same two string keys as SmartSolarAhorroArbolesRequestVO, declared start
 * first.
 */
package com.prinevio.clientes.domain.model.mirubee

import com.google.gson.annotations.SerializedName

class SmartSolarCuentaWibeeRequestVO {
    @SerializedName("fechaInicio")
    private val fechaInicio: String? = null

    @SerializedName("fechaFin")
    private val fechaFin: String? = null
}
