/*
 * Prepaid contracting calls on paths without the client segment; they take
 * AltaEstructuraLotesModel in place of AltaEstructuraLotesInput.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.AltaEstructuraLotesModel
import com.prinevio.clientes.domain.model.TpvDataModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ContratacionPrepagoControllerApi {

    /**
     * The result is typed as a string-to-string map, unlike the Any-valued map returned by the
     * contracting call.
     */
    @Headers(value = ["Content-Type:application/json"])
    @POST("webclibe/api/contratacion/prepago/newAltaEstructuraLotes")
    fun newAltaEstructuraLotesPrepagoUsingPOST1(@Body model: AltaEstructuraLotesModel): Call<Map<String, String>>

    @Headers(value = ["Content-Type:application/json"])
    @POST("webclibe/api/contratacion/prepago/contratarAltaEstructuraLotes")
    fun contratarAltaEstructuraLotesUsingPOST1(@Body tpvDataModel: TpvDataModel): Call<Map<String, Any>>

}
