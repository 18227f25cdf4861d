/*
 * Declares one authorized Retrofit POST that asks the payment service for an order id.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.movements.OrderIdRequest;
import com.prinevio.azkarga.data.model.movements.OrderIdResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApi {

    /**
     * The token goes in a header, the OrderIdRequest in the body and codOwner in the id query
     * parameter. Retrofit drops that parameter when codOwner is null.
     */
    @POST("payment/getOrderId")
    Call<OrderIdResponse> getOrderId(@Header("Authorization") String accessToken, @Body OrderIdRequest orderIdRequest, @Query("id") String codOwner);

}
