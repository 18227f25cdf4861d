/*
 * Prepaid contracting calls on the client paths: one creates a batch structure from
 * AltaEstructuraLotesInput, and the other contracts with TpvDataModel data.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.AltaEstructuraLotesInput
import com.prinevio.clientes.domain.model.TpvDataModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ContratacionPrepagoClientControllerApi {

    /**
     * The reply is untyped, while the contracting call below returns a map with string keys.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webclibe/api/app/contratacion/prepago/client/newAltaEstructuraLotes")
    fun newAltaEstructuraLotesPrepagoClient(@Body model: AltaEstructuraLotesInput): Call<Any>

    @Headers(value = ["Content-Type:application/json"])
    @POST("webclibe/api/client/prepago/contratarAltaEstructuraLotes")
    fun contratarAltaEstructuraLotesClient(@Body tpvDataModel: TpvDataModel): Call<Map<String, Any>>

}
