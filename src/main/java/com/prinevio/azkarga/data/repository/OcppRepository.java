/*
 * Handles reservation and charging calls against the OCPP API. Each method checks the session,
 * builds or forwards a request body, runs the Retrofit call synchronously with execute(), and
 * passes the raw response to parseResponse from Repository. ChargingMapper and
 * ReservationDataMapper turn domain objects into request bodies. A session exception is turned
 * into the Resource that redirectToLogin returns, while an IOException from the network call
 * propagates to the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.ChargingMapper;
import com.prinevio.azkarga.data.mapper.ReservationDataMapper;
import com.prinevio.azkarga.data.model.operations.CancelReservationRequest;
import com.prinevio.azkarga.data.model.operations.RechargeFinishRequest;
import com.prinevio.azkarga.data.model.operations.RechargeStartRequest;
import com.prinevio.azkarga.data.model.operations.RechargeStopStatus;
import com.prinevio.azkarga.data.model.operations.ReservationRequest;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusMasterResponseList;
import com.prinevio.azkarga.data.model.recharge.RechargeStopStatusResponse;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.OcppApi;
import com.prinevio.azkarga.domain.model.Charging;
import com.prinevio.azkarga.domain.model.Reservation;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;

import retrofit2.Response;

import unnamed.OcppDataSource;

public class OcppRepository extends Repository implements OcppDataSource {

    /**
     * The Retrofit interface that every method except the constructor calls; it is set once in the
     * constructor.
     */
    private OcppApi api;
    private ChargingMapper mapper;
    private ReservationDataMapper reservationMapper;

    public OcppRepository(OauthApi oauthApi, Gson gson, OcppApi ocppApi, ChargingMapper mapper, ReservationDataMapper reservationMapper){
        super(oauthApi, gson);
        this.api = ocppApi;
        this.mapper = mapper;
        this.reservationMapper = reservationMapper;
    }

    @Override
    public Resource<Void> delete(Reservation reservation) throws IOException {
        try {
            // Session exceptions raised here, by getAccessToken or by parseResponse are caught
            // below, so callers get redirectToLogin's Resource instead of an exception. delete,
            // finalizeCharging, save and the master lookup pass false; startCharging and
            // stopStatusFinalizeCharging pass true.
            checkSession(false);
            CancelReservationRequest request = reservationMapper.mapToCancelReservationRequest(reservation);
            Response<Void> voidResponse = api.cancelReservation(getAccessToken(), request)
                    .execute();
            // parseResponse also receives HTTP error responses, so turning status codes and error
            // bodies into a Resource is done there, not here.
            return parseResponse(voidResponse);

        } catch (SessionRequiredException | SessionExpiredException e){
            return redirectToLogin();
        }
    }
    
    @Override
    public Resource<Void> finalizeCharging(Charging charging) throws IOException {
        try {
            checkSession(false);
            // Only the finish request comes from the Charging object; no other field of it is read
            // in this method.
            RechargeFinishRequest request = mapper.mapToRechargeFinishRequest(charging);
            return parseResponse(api.finishRecharge(getAccessToken(), request)
                    .execute());
        } catch (SessionRequiredException | SessionExpiredException e){
            return redirectToLogin();
        }
    }

    @Override
    public Resource<ReservationResponse> save(ReservationRequest request) throws IOException {
        try {
            checkSession(false);
            // The caller's ReservationRequest is sent without any mapping step, and the body is
            // parsed as a ReservationResponse.
            return parseResponse(api.newReservation(getAccessToken(), request)
                    .execute());
        } catch (SessionRequiredException | SessionExpiredException e){
            return redirectToLogin();
        }
    }

    @Override
    public Resource<Void> startCharging(Charging charging) throws IOException {
        try {
            checkSession(true);
            RechargeStartRequest request;
            // A null order id selects the plain start mapping. Any non-null id selects
            // mapToRechargeStartRequestPayPerUse, so the same Charging object can give two
            // different request bodies.
            if (charging.getOrderId()== null ) {
                request = mapper.mapToRechargeStartRequest(charging);
            } else {
                request = mapper.mapToRechargeStartRequestPayPerUse(charging);
            }

            return parseResponse(api.startRecharge(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e){
            return redirectToLogin();
        }
    }

    public Resource<RechargeStopStatusResponse> stopStatusFinalizeCharging(RechargeStopStatus rechargeStopStatus) throws IOException {
        try {
            checkSession(true);
            // The RechargeStopStatus argument is sent as-is, without going through either mapper.
            return parseResponse(api.stopStatusFinalizeCharging(getAccessToken(),rechargeStopStatus)
                    .execute());
        } catch (SessionRequiredException | SessionExpiredException e){
            return redirectToLogin();
        }
    }

    @Override
    public Resource<RechargeStopStatusMasterResponseList> stopStatusMasterFinalizeCharging() throws IOException {
        try {
            checkSession(false);
            // Unlike the other calls, this one sends no access token, yet checkSession still runs
            // first and can still divert to login.
            return parseResponse(api.stopStatusMasterFinalizeCharging()
                    .execute());
        } catch (SessionRequiredException | SessionExpiredException e){
            return redirectToLogin();
        }
    }
}
