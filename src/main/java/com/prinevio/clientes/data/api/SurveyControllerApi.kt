/*
 * Survey calls against a base URL that serves surveys at its root. They download a survey by id
 * with language and customer query parameters, then submit answers, set metadata and activate by
 * hash.
 */
package com.prinevio.clientes.data.api

import com.prinevio.clientes.domain.model.EncuestaMetadataBody
import com.prinevio.clientes.domain.model.EncuestaRespuestas
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SurveyControllerApi {

    @GET("{surveyID}/")
    @Headers("Content-Type:application/json")
    fun descargarEncuesta(@Path("surveyID") surveyID: String,
                          @Query("language") language: String,
                          @Query("customerid") customerId: String):  Call<Any>

    /**
     * The hash is placed in the path, and the reply body is discarded as Void.
     */
    @Headers("Content-Type:application/json")
    @POST("{hash}/")
    fun enviarEncuesta(@Path("hash") hash: String, @Body encuestaRespuestas : EncuestaRespuestas):  Call<Void>

    @Headers("Content-Type:application/json")
    @PUT("{hash}/metadata")
    fun metadataEncuesta(@Path("hash") hash:String, @Body body: EncuestaMetadataBody?): Call<Void>

    /**
     * A PUT with no body; only the hash in the path identifies the survey.
     */
    @Headers("Content-Type:application/json")
    @PUT("{hash}/activate")
    fun activarEncuesta(@Path("hash") hash:String): Call<Void>

}
