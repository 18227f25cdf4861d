/*
 * Gson body holding a mobile number and its prefix as two separate nullable strings, both marked
 * @Expose.
 */
package com.prinevio.clientes.domain.model.miperfil

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EntidadTelefonoRequest {
    
    @Expose
    @SerializedName("telefonoMovilPrefijo")
    private val telefonoMovilPrefijo: String? = null
    
    @Expose
    @SerializedName("telefonoMovil")
    private val telefonoMovil: String? = null
}
