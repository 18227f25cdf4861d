/*
 * Reads, creates and cancels reservations through ReservationApi, returning each result as a
 * Resource. All three operations follow the same sequence. First checkSession(false) runs, then a
 * request is built or taken, then the API is called synchronously with getAccessToken(). Finally
 * the Retrofit response goes to the inherited parseResponse. A SessionRequiredException or
 * SessionExpiredException anywhere in that sequence yields redirectToLogin() instead.
 * ReservationDataMapper is used only for cancellation, where a domain Reservation must become a
 * CancelReservationRequest.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.ReservationDataMapper;
import com.prinevio.azkarga.data.model.operations.CancelReservationRequest;
import com.prinevio.azkarga.data.model.operations.CancelReservationResponse;
import com.prinevio.azkarga.data.model.operations.NewReservationRequest;
import com.prinevio.azkarga.data.model.operations.NewReservationResponse;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.data.model.user.ReservationRequest;
import com.prinevio.azkarga.data.repository.datasource.api.ReservationApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.domain.model.Reservation;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;
import unnamed.ReservationDataSource;
import com.prinevio.core.data.model.Resource;

public class ReservationRepository extends Repository implements ReservationDataSource {

    private ReservationApi api;

    private ReservationDataMapper mapper;

    @Inject
    public ReservationRepository(
            TokenApi tokenApi, Gson gson, ReservationApi api, ReservationDataMapper mapper) {

        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Resource<ReservationResponse> getReservationUser(long transactionId) throws IOException {

        try {
            checkSession(false);

            ReservationRequest request = new ReservationRequest(transactionId);
            // getAccessToken() is evaluated only after checkSession has returned without throwing.
            Response<ReservationResponse> response = api.getReservation(
                    getAccessToken(), request).execute();
            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<NewReservationResponse> save(NewReservationRequest request) throws IOException {

        try {
            checkSession(false);

            Response<NewReservationResponse> response = api
                    .newReservation(getAccessToken(), request)
                    .execute();
            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<CancelReservationResponse> delete(Reservation reservation)
            throws IOException {

        try {
            checkSession(false);

            // Mapping runs after the session check, so a session failure skips the mapper entirely
            // and goes to redirectToLogin().
            CancelReservationRequest request = mapper.mapToCancelReservationRequest(reservation);
            Response<CancelReservationResponse> response = api.cancelReservation(
                    getAccessToken(), request).execute();
            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }
}
