/*
 * Lists the user's RFID cards, submits card requests and updates a card's status through
 * AppRfidCardApi, each as one blocking call. Every method follows the same path: a session check
 * inherited from Repository, a call built with the inherited access token, synchronous execution,
 * and parseResponse to wrap the reply in a Resource. A session exception thrown inside the try
 * block short-circuits to redirectToLogin. IOException from the network call is declared and
 * reaches the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.RequestRfidCardDataMapper;
import com.prinevio.azkarga.data.model.rechargecard.RfidCardListResponse;
import com.prinevio.azkarga.data.model.rfid.RfidCardRequest;
import com.prinevio.azkarga.data.model.rfidcard.UpdateCardStatusRequest;
import com.prinevio.azkarga.data.repository.datasource.api.AppRfidCardApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Response;

import unnamed.RfidCardDataSource;

public class AppRfidCardRepository extends Repository implements RfidCardDataSource {

// ===================================================================================
// ATTRIBUTES
// ===================================================================================

    private final AppRfidCardApi api;

    /**
     * Turns the flat card-request arguments into the RfidCardRequest body that getRequestRfidCard
     * sends.
     */
    private RequestRfidCardDataMapper mapper;

    // ===================================================================================
    // METHODS: CONSTRUCTOR
    // ===================================================================================

    public AppRfidCardRepository(OauthApi tokenApi, Gson gson,
                                 AppRfidCardApi api,
                                 RequestRfidCardDataMapper mapper) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }


    // ===================================================================================
    // METHODS: INTERFACES
    // ===================================================================================


    @Override
    public Resource<RfidCardListResponse> getListUserCards() throws IOException {
        try {
            // If this check or any later step in the try block throws one of the two session
            // exceptions, the method returns redirectToLogin's result instead of a parsed reply.
            checkSession(true);

            // execute() blocks the calling thread until the reply arrives, so callers must run
            // this off any thread that cannot wait on the network.
            Response<RfidCardListResponse> response = api.getListUserCards(getAccessToken()).execute();

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<ResponseBody> getRequestRfidCard(String chargerHardwareId,
                                                     String uuid,
                                                     String accountId,
                                                     String accessToken,
                                                     String name,
                                                     String plateNumber) throws IOException {
        try {
            // This passes false to checkSession, where the list and status methods in this class
            // pass true.
            checkSession(false);
            // The accessToken argument is only handed to the mapper for the body; the call itself
            // is authorized separately with getAccessToken().
            RfidCardRequest rfidCardRequest = mapper.map(chargerHardwareId, uuid, accountId, accessToken, name, plateNumber);

            Response<ResponseBody> response = api.requestCard(getAccessToken(), rfidCardRequest).execute();
            return parseResponse(response);

        } catch (SessionExpiredException | SessionRequiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<Void> updateCardStatus(UpdateCardStatusRequest updateCardStatusRequest) throws IOException {
        try {
            checkSession(true);

            // The reply type is Void, so no body is decoded for this call and the Resource carries
            // only what parseResponse builds from the response itself.
            Response<Void> response = api.updateCardStatus(getAccessToken(), updateCardStatusRequest).execute();

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
