/*
 * Declares two authorized Retrofit POSTs that both send a PaymentMethodRR body.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.movements.PaymentMethodRR;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface PaymentMethodApi {

    @POST("appmismovimientos/obtenerMediosPago")
    Call<PaymentMethodRR> getPaymentWays(@Header("Authorization") String authorization, @Body PaymentMethodRR paymentMethodRR);

    /**
     * Call<Void> discards any response body, so success is read only from the HTTP status.
     */
    @POST("appmismovimientos/eliminarMedioPago")
    Call<Void> removePaymentWays(@Header("Authorization") String authorization, @Body PaymentMethodRR paymentMethodRR);

}
