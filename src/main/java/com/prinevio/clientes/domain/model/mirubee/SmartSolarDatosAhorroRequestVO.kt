/*
 * Gson body pairing a month string mes with a contract code codContrato, both nullable.
 */
package com.prinevio.clientes.domain.model.mirubee

import com.google.gson.annotations.SerializedName

class SmartSolarDatosAhorroRequestVO {
    @SerializedName("mes")
    private val mes: String? = null
    
    @SerializedName("codContrato")
    private val codContrato: String? = null
}
