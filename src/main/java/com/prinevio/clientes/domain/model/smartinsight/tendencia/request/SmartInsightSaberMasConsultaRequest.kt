/*
 * Gson request body carrying three nullable strings: desMotivo, desIncidencia and email. This
 * class has no constructor or setters to fill them.
 */
package com.prinevio.clientes.domain.model.smartinsight.tendencia.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartInsightSaberMasConsultaRequest {

    @SerializedName("desMotivo")
    @Expose
    private var desMotivo: String? = null

    @SerializedName("desIncidencia")
    @Expose
    private var desIncidencia: String? = null

    @SerializedName("email")
    @Expose
    private var email: String? = null

}
