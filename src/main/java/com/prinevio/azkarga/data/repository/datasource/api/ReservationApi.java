/*
 * Declares three authorized Retrofit POSTs that read, create and cancel a reservation. Each one
 * takes the Authorization value and its own request body, and each parses the reply into its own
 * response type. The calls share no state.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.operations.CancelReservationRequest;
import com.prinevio.azkarga.data.model.operations.CancelReservationResponse;
import com.prinevio.azkarga.data.model.operations.NewReservationRequest;
import com.prinevio.azkarga.data.model.operations.NewReservationResponse;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.data.model.user.ReservationRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ReservationApi {

    /**
     * ReservationRequest comes from the user model package, while the other request types in this
     * interface come from operations.
     */
    @POST("appcontroloperaciones/obtenerReservaUsuario")
    Call<ReservationResponse> getReservation(@Header("Authorization") String authorization, @Body ReservationRequest reservationRequest);

    @POST("appcontroloperaciones/reservarPR")
    Call<NewReservationResponse> newReservation(@Header("Authorization") String authorization, @Body NewReservationRequest newReservationRequest);

    /**
     * Returns a parsed CancelReservationResponse rather than Void, so the reply body is available
     * to the caller.
     */
    @POST("appcontroloperaciones/cancelarReservaPR")
    Call<CancelReservationResponse> cancelReservation(@Header("Authorization") String authorization, @Body CancelReservationRequest cancelReservationRequest);

}
