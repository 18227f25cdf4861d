/*
 * Loads pages of movements from ChargingEvaApi, either unfiltered or narrowed by a HistoryFilters
 * object. Both methods check the session first, build a MovementsListEvaRequest, send it with the
 * access token and wrap the reply with parseResponse. Session exceptions become the
 * redirectToLogin result. The HistoryDataMapper is created in the constructor rather than
 * injected, and here it only picks a payment method id.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.HistoryDataMapper;
import com.prinevio.azkarga.data.model.movements.MovementsListEvaRequest;
import com.prinevio.azkarga.data.model.movements.MovementsListEvaResponse;
import com.prinevio.azkarga.data.repository.datasource.api.ChargingEvaApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.domain.model.HistoryFilters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import com.prinevio.core.data.model.Resource;
import unnamed.HistoryEvaDataSource;

public class HistoryEvaRepository extends Repository implements HistoryEvaDataSource {
    private ChargingEvaApi api;
    private HistoryDataMapper historyDataMapper;

    public HistoryEvaRepository(TokenApi tokenApi, Gson gson, ChargingEvaApi api) {
        super(tokenApi, gson);
        this.api = api;
        historyDataMapper = new HistoryDataMapper();
    }

    /**
     * Each filter flag adds one fixed movement id, in the order refunds, unused reservation, fee
     * paid, vehicle charge. Refunds and vehicle charge set give [6, 2], and no flags give an empty
     * list.
     */
    @Override
    public Resource<MovementsListEvaResponse> getFilteredHistory(int page, HistoryFilters historyFilters) throws IOException {
        try {
            checkSession(true);

            MovementsListEvaRequest movementsListEvaRequest = new MovementsListEvaRequest();

            movementsListEvaRequest.setSelectedPage(page);

            // Both dates are copied from the filters without any check here, so their format is
            // whatever HistoryFilters holds.
            movementsListEvaRequest.setFinalDate(historyFilters.getDateTo());
            movementsListEvaRequest.setInitialDate(historyFilters.getDateFrom());

            List<Integer> payMethodIds = new ArrayList<>();
            // The mapper yields one id or null from the balance and card flags. A null leaves the
            // list empty instead of sending a null element.
            Integer payMethodId = historyDataMapper.getPaymentMethodId(historyFilters.isBalance(), historyFilters.isCardPayment());
            if (payMethodId != null) {
                payMethodIds.add(payMethodId);
            }

            movementsListEvaRequest.setPayMethos(payMethodIds);

            List<Integer> movementIds = new ArrayList<>();
            if (historyFilters.isRefunds()) {
                movementIds.add(6);
            }
            if (historyFilters.isUnusedReservation()) {
                movementIds.add(3);
            }
            if (historyFilters.isFeePaid()) {
                movementIds.add(7);
            }
            if (historyFilters.isVehicleCharge()) {
                movementIds.add(2);
            }

            movementsListEvaRequest.setMovementList(movementIds);

            Response<MovementsListEvaResponse> response = api.getListMovements(getAccessToken(), movementsListEvaRequest).execute();
            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * Only the page is set. Every other request field keeps what the no-argument
     * MovementsListEvaRequest constructor leaves.
     */
    @Override
    public Resource<MovementsListEvaResponse> getHistory(int page) throws IOException {
        try {
            checkSession(true);
            MovementsListEvaRequest movementsListEvaRequest = new MovementsListEvaRequest();
            movementsListEvaRequest.setSelectedPage(page);
            Response<MovementsListEvaResponse> response = api.getListMovements(getAccessToken(), movementsListEvaRequest).execute();
            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
