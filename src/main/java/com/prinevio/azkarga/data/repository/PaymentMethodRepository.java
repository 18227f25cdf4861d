/*
 * Reads and removes the signed-in user's payment method through PaymentMethodApi. Both methods
 * check the session, build a PaymentMethodRR holding the user id and make a blocking call with the
 * access token. They return the Resource from parseResponse, and session exceptions become
 * redirectToLogin.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.model.movements.PaymentMethodRR;
import com.prinevio.azkarga.data.repository.datasource.api.PaymentMethodApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import java.io.IOException;

import unnamed.PaymentMethodDataSource;
import retrofit2.Response;
import com.prinevio.core.data.model.Resource;

public class PaymentMethodRepository extends Repository implements PaymentMethodDataSource {

    private PaymentMethodApi api;

    public PaymentMethodRepository(TokenApi tokenApi, Gson gson, PaymentMethodApi api) {
        super(tokenApi, gson);
        this.api = api;
    }

    @Override
    public Resource<PaymentMethodRR> getPaymentMethod() throws IOException {

        try {

            checkSession(true);

            // PaymentMethodRR serves as both the request and the response type here.
            // Integer.parseInt throws NumberFormatException for a null, non-numeric or
            // out-of-range id, and that exception escapes this method uncaught.
            PaymentMethodRR request = new PaymentMethodRR(Integer.parseInt(AzkargaApplication.getInstance().getUserId()));
            Response<PaymentMethodRR> response = api.getPaymentWays(getAccessToken(), request).execute();

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }

    }

    @Override
    public Resource<Void> deletePaymentMethod() throws IOException {

        try {

            checkSession(true);

            PaymentMethodRR request = new PaymentMethodRR(Integer.parseInt(AzkargaApplication.getInstance().getUserId()));
            // The reply has no body type, so the returned Resource<Void> carries only the outcome
            // that parseResponse derives from the response.
            Response<Void> response = api.removePaymentWays(getAccessToken(), request).execute();

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }

    }
}
