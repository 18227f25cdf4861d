/*
 * Gson request body for a trend query. It holds one main month, a list of comparison months, and
 * rounding settings. Its Redondeo type resolves to the same-package tendencia class, not to
 * smartinsight.Redondeo.
 */
package com.prinevio.clientes.domain.model.smartinsight.tendencia.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SmartInsightTendenciasRequest {

    /**
     * Mes para consultar la tendencia.
     */
    @SerializedName("mesPrincipal")
    @Expose
    private var mesPrincipal: String? = null

    /**
     * Meses de comparativa.
     */
    @SerializedName("mesesComparativa")
    @Expose
    private var mesesComparativa: List<String>? = null

    /**
     * Redondeos.
     */
    @SerializedName("redondeo")
    @Expose
    private var redondeo: Redondeo? = null

}
