/*
 * Gson request holding only a private contract code, with no accessors and no equality overrides.
 */
package com.prinevio.clientes.domain.model.asistenteavanzado

import com.google.gson.annotations.SerializedName

class AsistenteSmartAvanzadoSavingsAndConsumptionVORequest {

    @SerializedName("codContrato")
    private var codContrato: String? = null

}
