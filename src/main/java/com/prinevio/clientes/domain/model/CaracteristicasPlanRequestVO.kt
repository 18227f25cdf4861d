/*
 * Carries one id string, which Gson sets under the name id.
 */
package com.prinevio.clientes.domain.model

import com.google.gson.annotations.SerializedName

class CaracteristicasPlanRequestVO() {

    @SerializedName("id")
    private lateinit var id: String

}
