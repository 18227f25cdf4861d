/*
 * Declares Retrofit GET calls that send screen views, consent choices, app-open notices and custom
 * events to a remote service. Every value travels as a URL query parameter, and each call returns
 * Call<Void>, so any response body is discarded. Paths are relative and resolve against the base
 * URL of the Retrofit instance that builds this interface.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DmpApi {

    /**
     * Retrofit leaves out any query parameter whose argument is null, so a caller can drop uuid,
     * idt, pr, callback or dt by passing null.
     */
    @GET("get/44f6f1a3-1654-4125-9433-56846fa756e8")
    Call<Void> getScreenView(@Query("uuid") String uuid,
                             @Query("idt") String idt,
                             @Query("pr") String pr,
                             @Query("callback") String callback,
                             @Query("dt") String dt);

    /**
     * The consent flags are boxed Integers, so a null flag is left out of the URL rather than
     * sent. The appId argument is sent under the key idt and virtualId under idv.
     */
    @GET("set/aef37bc9-ecc9-471c-947b-6f3ddbb51f5a")
    Call<Void> consent(@Query(value = "uuid") String uuid,
                       @Query(value = "idt") String appId,
                       @Query(value = "dt") String dt,
                       @Query(value = "idv") String virtualId,
                       @Query(value = "pr") String pr,
                       @Query(value = "callback") String callback,
                       @Query(value = "dc") Integer dataConsent,
                       @Query(value = "al") Integer locationConsent,
                       @Query(value = "tg") Integer marketingConsent,
                       @Query(value = "cd") Integer privacyConsent,
                       @Query(value = "sh") Integer cookiesConsent,
                       @Query(value = "re") Integer registerConsent);

    /**
     * Unlike consent, the six flags here are primitive ints, so every one of them is always
     * present in the request, and there is no dt or idv parameter.
     */
    @GET("set/ca6e2f39-660b-4e2f-af5b-6691f650df6a")
    Call<Void> setOpenApp(@Query(value = "uuid") String uuid,
                          @Query(value = "idt") String appId,
                          @Query(value = "pr") String pr,
                          @Query(value = "callback") String callback,
                          @Query(value="dc") int dataConsent,
                          @Query(value = "al")  int locationConsent,
                          @Query(value = "tg")  int marketingConsent,
                          @Query(value = "cd") int privacyConsent,
                          @Query(value = "sh")  int cookiesConsent,
                          @Query(value = "re")  int registerConsent);

    /**
     * The Java parameter names differ from the query keys they fill: keType is sent as
     * importeRecarga, temperature as advertenciaTarjeta and idSession as _kua_codClienteID.
     * Callers must match values to keys by position.
     */
    @GET("event.gif")
    Call<Void> registerEvent(@Query(value = "event_id") String eventId,
                             @Query(value = "event_type") String eventType,
                             @Query(value = "platform") String platform,
                             @Query(value = "puntoSeleccionado") String enclosure,
                             @Query(value = "_kuid") String identification,
                             @Query(value = "conector") String connector,
                             @Query(value = "importeRecarga") String keType,
                             @Query(value = "cantidadSeleccionada") String data,
                             @Query(value = "tarifa") String type,
                             @Query(value = "coste") String ke_engage,
                             @Query(value = "motivoContacto") String description,
                             @Query(value = "advertenciaTarjeta") String temperature,
                             @Query(value = "detalleBusqueda") String battery,
                             @Query(value = "cargaTotal") String verticalAcceleration,
                             @Query(value = "_kua_codClienteID") String idSession);
}
