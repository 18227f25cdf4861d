/*
 * Serves the user's operations data through AppUserOperationApi: invoice download and request,
 * recharge details and summaries, movement history, the recharge in progress, reservations and the
 * current transaction. Each method checks the session, builds a request body where the endpoint
 * needs one, runs the call synchronously with the inherited access token, and wraps the reply with
 * parseResponse. A session exception inside the try block returns redirectToLogin's result
 * instead. HistoryDataMapper is the only collaborator beyond the API, used by getFilteredHistory
 * to turn filter flags into a payment method id.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.mapper.HistoryDataMapper;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceRequest;
import com.prinevio.azkarga.data.model.movements.DownloadInvoiceResponse;
import com.prinevio.azkarga.data.model.movements.DownloadTicketRequest;
import com.prinevio.azkarga.data.model.movements.MovementsListEvaRequest;
import com.prinevio.azkarga.data.model.movements.MovementsListEvaResponse;
import com.prinevio.azkarga.data.model.operations.CheckGetTransactionRequest;
import com.prinevio.azkarga.data.model.operations.CheckGetTransactionResponse;
import com.prinevio.azkarga.data.model.operations.GetRechargeInProgressRequest;
import com.prinevio.azkarga.data.model.operations.GetRechargeInProgressResponse;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaRequest;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsEvaResponse;
import com.prinevio.azkarga.data.model.operations.RechargeDetailsIbdEvaRequest;
import com.prinevio.azkarga.data.model.operations.RechargeInProgressDetailEvaRequest;
import com.prinevio.azkarga.data.model.operations.RechargeSummaryFromFinish;
import com.prinevio.azkarga.data.model.operations.ReservationResponse;
import com.prinevio.azkarga.data.repository.datasource.api.AppUserOperationApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.domain.model.HistoryFilters;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

import unnamed.AppUserOperationInterface;

/**
 * This class implements the methods that will be used by domain
 * and will be accessed through an AppUserOperationInterface.
 */
public class AppUserOperationRepository extends Repository implements AppUserOperationInterface {

// ===================================================================================
// ATTRIBUTES
// ===================================================================================

    private final AppUserOperationApi api;
    /**
     * Used only by getFilteredHistory, to turn the balance and card-payment flags into a single
     * payment method id.
     */
    private final HistoryDataMapper historyDataMapper;

    // ===================================================================================
    // METHODS: CONSTRUCTOR
    // ===================================================================================

    public AppUserOperationRepository(OauthApi oauthApi, AppUserOperationApi api, NewAccountDataMapper newAccountDataMapper, HistoryDataMapper historyDataMapper, Gson gson) {
        super(oauthApi, gson);

        this.api = api;
        this.historyDataMapper = historyDataMapper;
    }


    // ===================================================================================
    // METHODS: INTERFACES
    // ===================================================================================

    @Override
    public Resource<DownloadInvoiceResponse> downloadInvoice(List<Integer> invoices) throws IOException {
        try {

            // Most methods here pass true; the exceptions passing false are
            // getChargingInProgressSummary, getChargingSummary and getReservationUser.
            checkSession(true);

            // The whole id list goes into a single request, so one call covers every invoice id
            // passed in.
            final DownloadInvoiceRequest downloadInvoiceRequest = new DownloadInvoiceRequest(invoices);

            Response<DownloadInvoiceResponse> response = api.downloadInvoice(getAccessToken(), downloadInvoiceRequest).execute();
            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }

    }

    @Override
    public Resource<RechargeDetailsEvaResponse> getChargingByAccountIdAndChargingId(Long rechargeId, String chargingId) throws IOException {
        try {
            checkSession(true);

            Response<RechargeDetailsEvaResponse> response;

            // A non-null rechargeId selects the getRechargeIbdDetails endpoint and ignores
            // chargingId; otherwise the call goes to getRechargeDetails carrying chargingId.
            // Example: (42L, "abc") sends only 42 to the first endpoint, while (null, "abc") sends
            // the charging id to the second.
            if (rechargeId != null) {
                RechargeDetailsIbdEvaRequest rechargeIbdDetailsEvaRequest = new RechargeDetailsIbdEvaRequest(rechargeId);

                response = api.getRechargeIbdDetails(getAccessToken(), rechargeIbdDetailsEvaRequest).execute();
            } else {
                RechargeDetailsEvaRequest rechargeDetailsEvaRequest = new RechargeDetailsEvaRequest(rechargeId, chargingId);

                response = api.getRechargeDetails(getAccessToken(), rechargeDetailsEvaRequest).execute();
            }

            // Both branches share this one parse step because they return the same
            // RechargeDetailsEvaResponse type.
            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<RechargeDetailsEvaResponse> getChargingInProgressSummary(Long rechargeId) throws IOException {
        try {
            checkSession(false);

            // Only the recharge id is set; the other two request fields are passed as null.
            RechargeInProgressDetailEvaRequest rechargeInProgressDetailEvaRequest = new RechargeInProgressDetailEvaRequest(rechargeId, null, null);

            Response<RechargeDetailsEvaResponse> response = api.getRechargeInProgressDetails(getAccessToken(), rechargeInProgressDetailEvaRequest).execute();
            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<RechargeDetailsEvaResponse> getChargingSummary(Long rechargeId, String sessionId, String transactionId) throws IOException {
        try {
            checkSession(false);

            RechargeSummaryFromFinish rechargeSummaryFromFinish = new RechargeSummaryFromFinish();

            // The summary is looked up by exactly one key: transactionId when given, else
            // sessionId. Example: (7L, "s1", null) sets only the session id, while (7L, "s1",
            // "t9") sets only the transaction id and drops "s1".
            if (transactionId == null) {
                rechargeSummaryFromFinish.setSessionId(sessionId);
            } else {
                rechargeSummaryFromFinish.setTransactionId(transactionId);
            }

            Response<RechargeDetailsEvaResponse> response = api.getRechargeResum(getAccessToken(), rechargeSummaryFromFinish).execute();
            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<MovementsListEvaResponse> getFilteredHistory(int page, HistoryFilters filters, boolean landscapeApp, int invoiceAmount) throws IOException {
        try {
            checkSession(true);

            MovementsListEvaRequest movementsListEvaRequest = new MovementsListEvaRequest();
            movementsListEvaRequest.setSelectedPage(page);
            // Filter dates go in exactly as the HistoryFilters getters return them; nothing is
            // converted or checked here.
            movementsListEvaRequest.setFinalDate(filters.getDateTo());
            movementsListEvaRequest.setInitialDate(filters.getDateFrom());
            // landscapeApp both marks the request as invoice-available and, only when true, sets
            // the page size to invoiceAmount. When it is false, this method leaves the page size
            // unset.
            movementsListEvaRequest.setInvoiceAvailable(landscapeApp);
            if (landscapeApp) {
                movementsListEvaRequest.setMaxRecordsPage(invoiceAmount);
            }

            List<Integer> payMethodList = new ArrayList<>();
            // A null id from the mapper leaves the payment list empty rather than holding a null
            // entry, so the list has at most one element.
            Integer payMethodId = historyDataMapper.getPaymentMethodId(filters.isBalance(), filters.isCardPayment());
            if (payMethodId != null) {
                payMethodList.add(payMethodId);
            }
            movementsListEvaRequest.setPayMethos(payMethodList);

            List<Integer> movementsTypeList = new ArrayList<>();
            // Each enabled flag appends its own fixed movement-type code in this order. For
            // example, refunds plus fee paid gives [6, 7], all four flags give [6, 3, 7, 2], and
            // no flags give an empty list.
            if (filters.isRefunds()) movementsTypeList.add(6);
            if (filters.isUnusedReservation()) movementsTypeList.add(3);
            if (filters.isFeePaid()) movementsTypeList.add(7);
            if (filters.isVehicleCharge()) movementsTypeList.add(2);
            movementsListEvaRequest.setMovementList(movementsTypeList);

            Response<MovementsListEvaResponse> response = api
                    .getListMovements(getAccessToken(), movementsListEvaRequest)
                    .execute();

            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<MovementsListEvaResponse> getHistory(int page, boolean landscapeApp, int invoiceAmount) throws IOException {
       try {
           checkSession(true);

           MovementsListEvaRequest movementsListEvaRequest = new MovementsListEvaRequest();
           movementsListEvaRequest.setSelectedPage(page);
           movementsListEvaRequest.setInvoiceAvailable(landscapeApp);
           if (landscapeApp) {
               movementsListEvaRequest.setMaxRecordsPage(invoiceAmount);
           }

           Response<MovementsListEvaResponse> response = api
                   .getListMovements(getAccessToken(), movementsListEvaRequest)
                   .execute();

           return parseResponse(response);
       } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<GetRechargeInProgressResponse> getRechargeInProgress() throws IOException {
        try {
            checkSession(true);
            final GetRechargeInProgressRequest sendRequest = new GetRechargeInProgressRequest();
            sendRequest.setAuthToken(AzkargaApplication.getInstance().getAuthToken());

            Response<GetRechargeInProgressResponse> response = api.getRechargeInProgress(getAccessToken()).execute();
            return parseResponse(response);
        } catch (SessionExpiredException | SessionRequiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<ReservationResponse> getReservationUser() throws IOException {
        try {
            checkSession(false);

            // The reservation endpoint takes only the access token, so there is no request body to
            // build.
            Response<ReservationResponse> response = api.getReservation(getAccessToken()).execute();
            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<CheckGetTransactionResponse> getTransaction() throws IOException {
        try {
            checkSession(true);

            final CheckGetTransactionRequest sendRequest = new CheckGetTransactionRequest();
            sendRequest.setAuthToken(AzkargaApplication.getInstance().getAuthToken());

            Response<CheckGetTransactionResponse> response = api.checkGetTransaction(getAccessToken()).execute();
            return parseResponse(response);
        } catch (SessionExpiredException | SessionRequiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource requestInvoice(int code) throws IOException {
        try {
            checkSession(true);

            // The code is wrapped in a ticket request; the reply has no body.
            final DownloadTicketRequest sendRequest = new DownloadTicketRequest(code);

            Response<Void> response = api.requestInvoice(getAccessToken(), sendRequest).execute();
            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
