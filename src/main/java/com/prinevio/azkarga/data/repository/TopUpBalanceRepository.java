/*
 * Enables, disables, reads and modifies automatic balance top-up settings through TopUpBalanceApi.
 * All four methods share one shape. First checkSession(false) runs, then the domain AutoTop is
 * mapped into a TopUpBalanceRR, the matching endpoint is executed synchronously, and the Retrofit
 * response goes to parseResponse. Either session exception instead returns redirectToLogin().
 * TopUpBalanceRR serves as both request and response type, and every method sends the same mapper
 * output, so only the chosen endpoint distinguishes the operations.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.AutoTopDataMapper;
import com.prinevio.azkarga.data.model.movements.TopUpBalanceRR;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.data.repository.datasource.api.TopUpBalanceApi;
import com.prinevio.azkarga.domain.model.AutoTop;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;
import com.prinevio.core.data.model.Resource;
import unnamed.TopUpBalanceDataSource;

public class TopUpBalanceRepository extends Repository implements TopUpBalanceDataSource {

    private TopUpBalanceApi api;

    /**
     * Shared by all four methods; map(AutoTop) produces the request body each endpoint receives.
     */
    private AutoTopDataMapper mapper;

    @Inject
    public TopUpBalanceRepository(
            TokenApi tokenApi, Gson gson, TopUpBalanceApi api, AutoTopDataMapper mapper) {

        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    /**
     * enableAutomaticTopUpBalance gets only the mapped body and no access token argument.
     * execute() blocks, and an IOException propagates to the caller.
     */
    public Resource<TopUpBalanceRR> activateAutoTop(AutoTop autotop) throws IOException {

        try {
            checkSession(false);
            final TopUpBalanceRR request = mapper.map(autotop);
            final Response<TopUpBalanceRR> response = api.enableAutomaticTopUpBalance(
                    request).execute();

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }

    /**
     * Sends the same mapped body as activateAutoTop; only the endpoint differs.
     */
    public Resource<TopUpBalanceRR> desactivateAutoTop(AutoTop autotop) throws IOException {

        try {
            checkSession(false);

            final TopUpBalanceRR request = mapper.map(autotop);
            final Response<TopUpBalanceRR> response = api.disableAutomaticTopUpBalance(
                    request).execute();

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }

    /**
     * Even a read needs a full AutoTop, because the request body is built from it by the mapper.
     */
    public Resource<TopUpBalanceRR> getParamsAutoTop(AutoTop autotop) throws IOException {

        try {
            checkSession(false);

            final TopUpBalanceRR request = mapper.map(autotop);
            final Response<TopUpBalanceRR> response = api.getAutomaticTopUpBalance(
                    request).execute();

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }

    /**
     * Sends the mapped AutoTop to the modify endpoint; the response body is parsed into the same
     * TopUpBalanceRR type.
     */
    public Resource<TopUpBalanceRR> modifyAutoTop(AutoTop autotop) throws IOException {

        try {
            checkSession(false);

            final TopUpBalanceRR request = mapper.map(autotop);
            final Response<TopUpBalanceRR> response = api.modifyAutomaticTopUpBalance(
                    request).execute();

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException exception) {
            return redirectToLogin();
        }
    }
}
