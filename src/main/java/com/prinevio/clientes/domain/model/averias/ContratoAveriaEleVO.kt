/*
 * Holds one nullable contract code, mapped by Gson to JSON key codContrato.
 */
package com.prinevio.clientes.domain.model.averias

import com.google.gson.annotations.SerializedName

class ContratoAveriaEleVO {
    @SerializedName("codContrato")
    private val codContrato: String? = null
}
