/*
 * Declares the Retrofit calls around a charging session: reserving, remotely starting and stopping
 * a transaction, cancelling a reservation, and reading stop status. Start, stop and cancel return
 * Call<Void>, so their outcome shows only in the HTTP status. The order of reserve, start and stop
 * is not enforced by this interface.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.operations.CancelReservationRequest;
import com.prinevio.azkarga.data.model.operations.RechargeFinishRequest;
import com.prinevio.azkarga.data.model.operations.RechargeStartRequest;
import com.prinevio.azkarga.data.model.operations.RechargeStopStatus;
import com.prinevio.azkarga.data.model.operations.ReservationRequest;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusMasterResponseList;
import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Interface for OCPP API
 */
public interface OcppApi {

    /**
     * Reserves to the next recharge
     */
    @POST("ocpp/reserveNow")
    Call<ReservationResponse> newReservation(@Header("Authorization") String accessToken,
                                             @Body ReservationRequest reservation);


// Start Recharge

    /**
     * Starts a new recharge
     */
    @POST("ocpp/remoteStartTransaction")
    Call<Void> startRecharge(@Header("Authorization") String accessToken,
                                  @Body RechargeStartRequest recharge);

// Stop Recharge

    /**
     * Finish the current recharge
     */
    @POST("ocpp/remoteStopTransaction")
    Call<Void> finishRecharge(@Header("Authorization") String accessToken,
                                  @Body RechargeFinishRequest transactionId);

    /**
     * Posts to the apprecharge prefix rather than ocpp, sending a RechargeStopStatus body and
     * reading back a RechargeStopStatusResponse.
     */
    @POST("apprecharge/getStopStatus")
    Call<RechargeStopStatusResponse> stopStatusFinalizeCharging(@Header("Authorization") String accessToken,
                                                           @Body RechargeStopStatus rechargeStopStatus);

    /**
     * The only call here with neither an Authorization header nor a body. It fetches the whole
     * master list in one GET.
     */
    @GET("apprecharge/getStopStatusMaster")
    Call<RechargeStopStatusMasterResponseList> stopStatusMasterFinalizeCharging();

// Cancel Reservation

    @POST("ocpp/cancelReservation")
    Call<Void> cancelReservation(@Header("Authorization") String accessToken,
                                           @Body CancelReservationRequest cancelReservation);

}
