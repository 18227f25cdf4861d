/*
 * Carries one float decimalesR value, fixed when the object is built and serialized by Gson under
 * the same name.
 */
package com.prinevio.clientes.domain.model.smartinsight

import com.google.gson.annotations.SerializedName

class Redondeo(decimalesR: Float) {

    @SerializedName("decimalesR")
    private var decimalesR: Float

    init {
        this.decimalesR = decimalesR
    }

}
