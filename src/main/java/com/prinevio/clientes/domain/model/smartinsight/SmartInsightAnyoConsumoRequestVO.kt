/*
 * Gson request body that carries only the query year, as the nullable string field anyo.
 */
package com.prinevio.clientes.domain.model.smartinsight

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartInsightAnyoConsumoRequestVO {

    /**
     * Año consulta
     */
    @SerializedName("anyo")
    @Expose
    private var anyo: String? = null

}
