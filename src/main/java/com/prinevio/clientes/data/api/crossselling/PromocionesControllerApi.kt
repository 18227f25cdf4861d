/*
 * Declares a single parameterless POST that fetches current promotions as an unexecuted Call typed
 * as Any.
 */
package com.prinevio.clientes.data.api.crossselling

import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.POST

interface PromocionesControllerApi {

    @Headers("Content-Type:application/json")
    @POST("webcli/appesp/crossselling/promociones")
    fun promocionesVigentes(): Call<Any>
}
