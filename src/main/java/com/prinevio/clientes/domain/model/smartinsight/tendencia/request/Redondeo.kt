/*
 * Rounding settings for trend requests, holding nullable decimal counts for general values and for
 * percentages. This is a different class from smartinsight.Redondeo, which holds a single float.
 */
package com.prinevio.clientes.domain.model.smartinsight.tendencia.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Redondeo {

    /**
     * Decimales a redondear.
     */
    @SerializedName("decimalesR")
    @Expose
    private var decimalesR: Int? = null

    /**
     * Decimales a redondear porcentaje.
     */
    @SerializedName("decimalesPorcentaje")
    @Expose
    private var decimalesPorcentaje: Int? = null

}
