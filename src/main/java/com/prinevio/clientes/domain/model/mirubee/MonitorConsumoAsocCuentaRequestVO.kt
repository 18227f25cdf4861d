/*
 * Gson body of an email and password, both @Expose, nested as credenciales inside
 * MonitorConsumoSetProfileRequestVO.
 */
package com.prinevio.clientes.domain.model.mirubee

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MonitorConsumoAsocCuentaRequestVO {
    @Expose
    @SerializedName("email")
    private val email: String? = null

    @Expose
    @SerializedName("password")
    private val password: String? = null

}
