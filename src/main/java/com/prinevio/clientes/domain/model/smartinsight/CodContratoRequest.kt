/*
 * Wraps a single contract code string so that Gson writes it as a JSON object with one codContrato
 * field.
 */
package com.prinevio.clientes.domain.model.smartinsight

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CodContratoRequest (codContrato:String) {

    @SerializedName("codContrato")
    @Expose
    private var codContrato: String

    init {
        this.codContrato = codContrato
    }

}
