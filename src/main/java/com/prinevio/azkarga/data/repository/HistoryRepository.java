/*
 * Loads history pages from HistoryApi for the account id held by AzkargaApplication. The
 * unfiltered path builds CheckHistoryRequest directly from the account id and page. The filtered
 * path lets HistoryDataMapper build it from the account id, page and filters. Both paths check the
 * session first, send the request with the access token and wrap the reply, and session exceptions
 * become redirectToLogin.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.HistoryDataMapper;
import com.prinevio.azkarga.data.model.movements.CheckHistoryRequest;
import com.prinevio.azkarga.data.model.movements.CheckHistoryResponse;
import com.prinevio.azkarga.data.repository.datasource.api.HistoryApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.domain.model.HistoryFilters;

import java.io.IOException;

import retrofit2.Response;
import com.prinevio.core.data.model.Resource;
import unnamed.HistoryDataSource;

public class HistoryRepository extends Repository implements HistoryDataSource {
    private HistoryApi api;
    private HistoryDataMapper historyDataMapper;


    public HistoryRepository(TokenApi tokenApi, Gson gson, HistoryApi api) {
        super(tokenApi, gson);
        this.api = api;
        historyDataMapper = new HistoryDataMapper();
    }

    @Override
    public Resource<CheckHistoryResponse> getFilteredHistory(int page, HistoryFilters historyFilters) throws IOException {
        try {
            checkSession(true);
            // The account id is read from the application singleton on every call, so it reflects
            // whichever account is current then. Long.valueOf converts it before mapping.
            CheckHistoryRequest request = historyDataMapper.mapToRepository(Long.valueOf(AzkargaApplication.getInstance().getAccountId()), page, historyFilters);
            Response<CheckHistoryResponse> response = api.checkHistory(getAccessToken(), request).execute();
            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    @Override
    public Resource<CheckHistoryResponse> getHistory(int page) throws IOException {
        try {
            checkSession(true);
            // Same account lookup as the filtered path, but the request carries only the account
            // id and page.
            CheckHistoryRequest request = new CheckHistoryRequest(Long.valueOf(AzkargaApplication.getInstance().getAccountId()), page);
            Response<CheckHistoryResponse> response = api.checkHistory(getAccessToken(), request).execute();
            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
