/*
 * Gson body pairing a token with an SMS key, both marked @Expose so Expose-only Gson builders
 * still include them.
 */
package com.prinevio.clientes.domain.model.miperfil

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EntidadTokenSmsRequest {
    @Expose
    @SerializedName("token")
    private val token: String? = null
    
    @Expose
    @SerializedName("claveSmsMovil")
    private val claveSmsMovil: String? = null
}
