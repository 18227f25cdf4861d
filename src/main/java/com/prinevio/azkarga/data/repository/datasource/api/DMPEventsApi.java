package com.prinevio.azkarga.data.repository.datasource.api;

import unnamed.b53;
import unnamed.d73;
import unnamed.p63;

/**
 * Sends analytics events as query parameters on an image request. Each value is sent as a string,
 * and how null values are handled is up to the query annotation processing.
 */
public interface DMPEventsApi {

    /**
     * The relative path means the event is sent under whatever base URL this client is built with.
     */
    @p63("event.gif")
    b53<Void> registerEvent(@d73("event_id") String event_id,
                            @d73("event_type") String event_type,
                            @d73("platform") String platform,
                            @d73("puntoSeleccionado") String puntoSeleccionado,
                            @d73("_kuid") String kuid,
                            @d73("conector") String conector,
                            @d73("importeRecarga") String importeRecarga,
                            @d73("entorno") String entorno,
                            @d73("cantidadSeleccionada") String cantidadSeleccionada,
                            @d73("tarifa") String tarifa,
                            @d73("coste") String coste,
                            @d73("motivoContacto") String motivoContacto,
                            @d73("advertenciaTarjeta") String advertenciaTarjeta,
                            @d73("detalleBusqueda") String detalleBusqueda,
                            @d73("cargaTotal") String cargaTotal);
}
