/*
 * Declares four Retrofit POSTs that all send and receive TopUpBalanceRR, and none of them sends an
 * Authorization header; only the path picks the operation.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.movements.TopUpBalanceRR;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TopUpBalanceApi {

    @POST("appmismovimientos/consultarRecargaAutomatica")
    Call<TopUpBalanceRR> getAutomaticTopUpBalance(@Body TopUpBalanceRR topUpBalanceRR);

    @POST("appmismovimientos/activarRecargaAutomatica")
    Call<TopUpBalanceRR> enableAutomaticTopUpBalance(@Body TopUpBalanceRR topUpBalanceRR);

    @POST("appmismovimientos/modificarRecargaAutomatica")
    Call<TopUpBalanceRR> modifyAutomaticTopUpBalance(@Body TopUpBalanceRR topUpBalanceRR);

    /**
     * Even this call returns a parsed TopUpBalanceRR, so callers can read the server's reply.
     */
    @POST("appmismovimientos/desactivarRecargaAutomatica")
    Call<TopUpBalanceRR> disableAutomaticTopUpBalance(@Body TopUpBalanceRR topUpBalanceRR);

}
