/*
 * Records an event by sending a GET to event.gif. The request carries fifteen string query
 * parameters, and its Void result means the response body is ignored.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import retrofit2.Call;
import retrofit2.http.Query;
import retrofit2.http.GET;

public interface DMPEventsApi {

    /**
     * Retrofit leaves out any query parameter whose argument is null, so callers can pass null for
     * fields that don't apply. All fifteen parameters are Strings, so the compiler cannot catch
     * arguments passed in the wrong position.
     */
    @GET("event.gif")
    Call<Void> registerEvent(@Query("event_id") String event_id,
                            @Query("event_type") String event_type,
                            @Query("platform") String platform,
                            @Query("puntoSeleccionado") String puntoSeleccionado,
                            @Query("_kuid") String kuid,
                            @Query("conector") String conector,
                            @Query("importeRecarga") String importeRecarga,
                            @Query("entorno") String entorno,
                            @Query("cantidadSeleccionada") String cantidadSeleccionada,
                            @Query("tarifa") String tarifa,
                            @Query("coste") String coste,
                            @Query("motivoContacto") String motivoContacto,
                            @Query("advertenciaTarjeta") String advertenciaTarjeta,
                            @Query("detalleBusqueda") String detalleBusqueda,
                            @Query("cargaTotal") String cargaTotal);
}
