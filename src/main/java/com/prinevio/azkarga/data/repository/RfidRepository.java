/*
 * Serves the RFID card request operations of RfidDataSource by calling RfidSolicitudeApi with the
 * current access token and turning each reply into a Resource. Every method follows the same
 * sequence: checkSession, build a request object from the arguments, call the API with
 * getAccessToken(), execute the call, and pass the result to parseResponse. These helpers are
 * inherited from Repository. A SessionRequiredException or SessionExpiredException raised anywhere
 * in that sequence is caught and answered with redirectToLogin(). An IOException is not caught and
 * goes to the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.model.rfidcard.RfidActivateCardRequest;
import com.prinevio.azkarga.data.model.rfidcard.RfidDeleteSolicitudeResponse;
import com.prinevio.azkarga.data.model.rfidcard.RfidSendSolicitudeRequest;
import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeListRequest;
import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeRequest;
import com.prinevio.azkarga.data.model.rfidcard.RfidSolicitudeResponse;
import com.prinevio.azkarga.data.model.rfidcard.RfidStartSolicitudeRequest;
import com.prinevio.azkarga.data.model.rfidcard.RfidStartSolicitudeResponse;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.RfidSolicitudeApi;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;
import java.util.List;

import unnamed.RfidDataSource;

public class RfidRepository extends Repository implements RfidDataSource {

    /**
     * The single API client used by every method. It is set only in the constructor.
     */
    private RfidSolicitudeApi api;

    /**
     * tokenApi and gson are passed to Repository, which supplies the session check, token and
     * response-parsing helpers used below.
     */
    public RfidRepository(OauthApi tokenApi, Gson gson, RfidSolicitudeApi api) {
        super(tokenApi, gson);
        this.api = api;
    }

    @Override
    public Resource<RfidSolicitudeResponse> activateCard(long userId, String cardNample) throws IOException {
        try {
            // Runs before the request is built. If it throws one of the two session exceptions,
            // nothing is sent and the method returns the login redirect.
            checkSession(true);
            RfidActivateCardRequest request = new RfidActivateCardRequest(userId, cardNample);
            // getAccessToken() is evaluated before execute(). If it throws a session exception,
            // the network call is also skipped.
            return parseResponse(api.activateCard(getAccessToken(), request).execute());
        } catch (SessionRequiredException |SessionExpiredException e) {
            // The caller gets a Resource back instead of an exception, so it must inspect the
            // Resource to tell a login redirect from card data.
            return redirectToLogin();
        }
    }

    @Override
    public Resource<RfidDeleteSolicitudeResponse> cancelSolicitude(long userId, long solicitudeId) throws IOException {
        try {
            checkSession(true);
            RfidSolicitudeRequest request = new RfidSolicitudeRequest(userId, solicitudeId);
            // The removal endpoint answers with an RfidDeleteSolicitudeResponse rather than the
            // RfidSolicitudeResponse used by the activation and detail calls.
            return parseResponse(api.removeSolicitude(getAccessToken(), request).execute());
        } catch (SessionRequiredException |SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    public Resource<RfidSolicitudeResponse> detailSolicitude(long userId, long solicitudeId) throws IOException {
        try {
            checkSession(true);
            RfidSolicitudeRequest request = new RfidSolicitudeRequest(userId, solicitudeId);
            // Uses the same user-and-solicitude request shape as cancelSolicitude but sends it to
            // getSolicitudeDetails.
            return parseResponse(api.getSolicitudeDetails(getAccessToken(), request).execute());
        } catch (SessionRequiredException |SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<List<RfidSolicitudeResponse>> getListSolicitude(long userId) throws IOException {
        try {
            checkSession(true);
            RfidSolicitudeListRequest request = new RfidSolicitudeListRequest(userId);
            // The request carries only the user id, and the parsed body is a List of
            // RfidSolicitudeResponse.
            return parseResponse(api.getSolicitudeList(getAccessToken(), request).execute());
        } catch (SessionRequiredException |SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<RfidSolicitudeResponse> sendSolicitude(long userId, float improtPaid, String cardType) throws IOException {
        try {
            // Passes false here, while every other method in the class passes true. What the flag
            // changes is decided inside checkSession.
            checkSession(false);
            // improtPaid goes into the request as the given float, with no rounding or range check
            // in this method.
            RfidSendSolicitudeRequest request = new RfidSendSolicitudeRequest(userId, improtPaid, cardType);
            return parseResponse(api.sendSolicitude(getAccessToken(), request).execute());
        } catch (SessionRequiredException |SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<RfidStartSolicitudeResponse> startSolicitude(long userId) throws IOException {
        try {
            checkSession(true);
            RfidStartSolicitudeRequest request = new RfidStartSolicitudeRequest(userId);
            // Answers with an RfidStartSolicitudeResponse rather than the RfidSolicitudeResponse
            // that sendSolicitude returns.
            return parseResponse(api.startSolicitude(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
