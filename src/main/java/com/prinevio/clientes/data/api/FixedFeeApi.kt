/*
 * Deactivates the fixed fee with a bodyless POST and reads the reply as a String.
 */
package com.prinevio.clientes.data.api

import retrofit2.Call
import retrofit2.http.POST

interface FixedFeeApi {

    @POST("webcli/appesp/cuota/desactivar")
    fun deactivateFee(): Call<String>
}
