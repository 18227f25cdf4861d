/*
 * Gson request body with three nullable strings, cif, dni and codUsuarioWeb, each serialized under
 * the same JSON name.
 */
package com.prinevio.clientes.domain.model.usuariosimular

import com.google.gson.annotations.SerializedName

class UsuarioSimularGestorRequestVO {
    @SerializedName("cif")
    private var cif: String? = null
    @SerializedName("dni")
    private var dni: String? = null
    @SerializedName("codUsuarioWeb")
    private var codUsuarioWeb: String? = null
}
