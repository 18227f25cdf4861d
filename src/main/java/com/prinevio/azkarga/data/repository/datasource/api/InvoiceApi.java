/*
 * Declares one authenticated Retrofit POST that sends a DownloadInvoiceRequest and parses the
 * reply into a DownloadInvoiceResponse.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.movements.DownloadInvoiceRequest;
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface InvoiceApi {
    @POST("appmismovimientos/descargarFactura") Call<DownloadInvoiceResponse> downloadInvoice(@Header("Authorization") String token, @Body DownloadInvoiceRequest body);
}
