/*
 * Authorized calls for RFID cards: request a new card, list the user's cards, and change a card's
 * status. Requesting a card returns the raw body, listing returns a typed RfidCardListResponse,
 * and the status update returns only its HTTP status.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.rechargecard.RfidCardListResponse;
import com.prinevio.azkarga.data.model.rfid.RfidCardRequest;
import com.prinevio.azkarga.data.model.rfidcard.UpdateCardStatusRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

public interface AppRfidCardApi {

    @POST("apprfidcard/request-card")
    Call<ResponseBody> requestCard(@Header("Authorization") String token,
                                   @Body RfidCardRequest request
    );

    @GET("apprfidcard/get-list-user-cards")
    Call<RfidCardListResponse> getListUserCards(@Header("Authorization") String token);

    /**
     * This is the only call here that uses PATCH, and the status change is carried entirely in the
     * UpdateCardStatusRequest body.
     */
    @PATCH("apprfidcard/update-card-status")
    Call<Void> updateCardStatus(@Header("Authorization") String token,
                                @Body UpdateCardStatusRequest request
    );
}
