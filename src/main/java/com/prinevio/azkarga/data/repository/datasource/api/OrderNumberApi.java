/*
 * Declares two authorized Retrofit POSTs that obtain an order id, each serializing its own request
 * object as the body.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.movements.ObtainOrderIdRequest;
import com.prinevio.azkarga.data.model.movements.ObtainOrderIdResponse;
import com.prinevio.azkarga.data.model.movements.OrderIdRequest;
import com.prinevio.azkarga.data.model.movements.OrderIdResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OrderNumberApi {

    @POST("appmismovimientos/obtenerIdPedido")
    Call<ObtainOrderIdResponse> getOrderId(@Header("Authorization") String authorization, @Body ObtainOrderIdRequest obtainOrderIdRequest);

    /**
     * Uses a different path and different request and response types from getOrderId, so the two
     * calls cannot be swapped.
     */
    @POST("appmismovimientos/orderId")
    Call<OrderIdResponse> getNewOrderId(@Header("Authorization") String authorization, @Body OrderIdRequest orderIdRequest);

}
