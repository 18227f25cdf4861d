/*
 * Declares one Retrofit POST that sends an AltaEstructuraLotesModel as JSON to the prepaid
 * contract batch endpoint and returns an untyped Call.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.AltaEstructuraLotesModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AppControllerApi {

    @Headers("Content-Type:application/json")
    @POST("webclibe/api/app/contratacion/prepago/contract/newAltaEstructuraLotes")
    fun newAltaEstructuraLotesPrepagoUsingPOST2(@Body aelModel: AltaEstructuraLotesModel): Call<Any>

}
