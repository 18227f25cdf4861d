/*
 * Authorized calls about the user's operations: movement list, invoice download and request, the
 * transaction or recharge in progress, recharge details, and the current reservation. Four methods
 * post to the same getRechargeDetail path and all parse RechargeDetailsEvaResponse. They differ
 * only in the request class, so the server receives whatever fields that class serializes. The
 * caller picks the variant by the request object it already holds. The interface keeps no state
 * and does not order these calls.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.movements.DownloadInvoiceRequest;
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;
import com.prinevio.azkarga.data.model.movements.DownloadTicketRequest;
import com.prinevio.azkarga.data.model.movements.MovementsListEvaRequest;
import com.prinevio.azkarga.data.model.movements.MovementsListEvaResponse;
import com.prinevio.azkarga.data.model.operations.CheckGetTransactionResponse;
import com.prinevio.azkarga.data.model.operations.GetRechargeInProgressResponse;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaRequest;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsIbdEvaRequest;
import com.prinevio.azkarga.data.model.operations.RechargeInProgressDetailEvaRequest;
import com.prinevio.azkarga.data.model.operations.RechargeSummaryFromFinish;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AppUserOperationApi {

    @POST("appuseroperation/getListMovements")
    Call<MovementsListEvaResponse> getListMovements(
            @Header("Authorization") String token,
            @Body MovementsListEvaRequest request
    );

    @POST("appuseroperation/get-ticket-invoice")
    Call<DownloadInvoiceResponse> downloadInvoice(
            @Header("Authorization") String token,
            @Body DownloadInvoiceRequest request
    );

    /**
     * Posts a DownloadTicketRequest to the invoice request path and reads no body, unlike
     * downloadInvoice, which parses a DownloadInvoiceResponse.
     */
    @POST("appuseroperation/invoiceRequest")
    Call<Void> requestInvoice(
            @Header("Authorization") String token,
            @Body DownloadTicketRequest request
    );

    /**
     * A POST with no body, while the similar getRechargeInProgress below uses GET. Both send only
     * the token.
     */
    @POST("appuseroperation/getTransactionInProgress")
    Call<CheckGetTransactionResponse> checkGetTransaction(@Header("Authorization") String token);

    @GET("appuseroperation/get-recharge-in-progress")
    Call<GetRechargeInProgressResponse> getRechargeInProgress(
            @Header("Authorization") String token
    );

    @POST("appuseroperation/getRechargeDetail")
    Call<RechargeDetailsEvaResponse> getRechargeInProgressDetails(
            @Header("Authorization") String token,
            @Body RechargeInProgressDetailEvaRequest request
    );

    /**
     * Same path and response type as getRechargeInProgressDetails, but the body is a
     * RechargeSummaryFromFinish.
     */
    @POST("appuseroperation/getRechargeDetail")
    Call<RechargeDetailsEvaResponse> getRechargeResum(
            @Header("Authorization") String token,
            @Body RechargeSummaryFromFinish resumFromFinish
    );

    @POST("appuseroperation/getRechargeDetail")
    Call<RechargeDetailsEvaResponse> getRechargeDetails(
            @Header("Authorization") String token,
            @Body RechargeDetailsEvaRequest request
    );

    @POST("appuseroperation/getRechargeDetail")
    Call<RechargeDetailsEvaResponse> getRechargeIbdDetails(
            @Header("Authorization") String token,
            @Body RechargeDetailsIbdEvaRequest request
    );

    /**
     * A GET without a body, where the token is the only input and the reply is parsed into
     * ReservationResponse.
     */
    @GET("appuseroperation/getUserReservation")
    Call<ReservationResponse> getReservation(
            @Header("Authorization") String token
    );
}
