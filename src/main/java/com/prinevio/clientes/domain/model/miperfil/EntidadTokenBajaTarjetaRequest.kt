/*
 * Gson body carrying one nullable token string under JSON key codToken.
 */
package com.prinevio.clientes.domain.model.miperfil

import com.google.gson.annotations.SerializedName

class EntidadTokenBajaTarjetaRequest {
    @SerializedName("codToken")
    private val codToken: String? = null
}
