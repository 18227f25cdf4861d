/*
 * Obtains order numbers and stores the payment settings the server returns with them. The local
 * generator only cuts a random UUID. Each of the three remote methods checks the session, makes a
 * blocking Retrofit call with the access token, copies six settings (currency, terminal, merchant
 * code, Android license, OK URL and merchant URL) into the static TpvConfig, and then passes the
 * response to parseResponse. Session exceptions become the redirectToLogin result, while
 * IOException from the network reaches the caller. Because TpvConfig is static, each of these
 * calls overwrites the values the previous one set.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.model.movements.ObtainOrderIdRequest;
import com.prinevio.azkarga.data.model.movements.ObtainOrderIdResponse;
import com.prinevio.azkarga.data.model.movements.OrderIdRequest;
import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import com.prinevio.azkarga.data.repository.datasource.api.OrderNumberApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import java.io.IOException;
import java.util.UUID;

import unnamed.OrderNumberDataSource;
import retrofit2.Response;
import com.prinevio.core.data.model.Resource;
import unnamed.TpvConfig;

public class OrderNumberRepository extends Repository implements OrderNumberDataSource {

    private OrderNumberApi api;

    public OrderNumberRepository(TokenApi tokenApi, Gson gson, OrderNumberApi api) {
        super(tokenApi, gson);
        this.api = api;
    }

    public Resource<String> generateOrderNumber() throws IOException {

        UUID uuid = UUID.randomUUID();
        // UUID.toString gives 36 characters in 8-4-4-4-12 groups, so substring(24) keeps the final
        // 12 hex digits. For example, a UUID ending in -1a2b3c4d5e6f yields 1a2b3c4d5e6f. No
        // server call or session check is made.
        String orderNumber = uuid.toString().substring(24);

        return Result.success(orderNumber);

    }

    @Override
    public Resource<OrderIdResponse> generateOrderNumberAddCreditCard() throws IOException {

        try {

            // Runs before any request. A SessionRequiredException or SessionExpiredException
            // thrown inside the try jumps to the catch, and no call is made.
            checkSession(true);

            // Uses the one-argument OrderIdRequest with 0, unlike the recharge path, which fills
            // the project, charging point, connector and amount.
            OrderIdRequest request = new OrderIdRequest(0);
            Response<OrderIdResponse> response = api.getNewOrderId(getAccessToken(), request).execute();

            // The settings are written before parseResponse looks at the response, so an error
            // reply still updates TpvConfig. Retrofit gives a null body for a non-2xx response,
            // and in that case all six values fall back to their TpvConfig defaults.
            setTPVconfig(response);

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }

    }

    @Override
    public Resource<OrderIdResponse> generateOrderNumberReserveRecharge(int projectId,
                                                                      boolean isLoad,
                                                                      long chargingPointId,
                                                                      long connectorId,
                                                                      double amount) throws IOException {

        try {

            checkSession(true);

            OrderIdRequest request = new OrderIdRequest(projectId, isLoad, chargingPointId, connectorId, amount);
            Response<OrderIdResponse> response = api.getNewOrderId(getAccessToken(), request).execute();

            setTPVconfig(response);

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }

    }

    @Override
    public Resource<ObtainOrderIdResponse> generateRealOrderNumber(Double importe, boolean bloqueo) throws IOException {

        try {

            checkSession(true);

            // The user id is read as a string from the application singleton. Long.valueOf throws
            // NumberFormatException for a null or non-numeric id, and that exception is not caught
            // here.
            ObtainOrderIdRequest request = new ObtainOrderIdRequest(Long.valueOf(AzkargaApplication.getInstance().getUserId()), importe, bloqueo);
            Response<ObtainOrderIdResponse> response = api.getOrderId(getAccessToken(), request).execute();

            // setTPVconfig accepts only Response<OrderIdResponse>, so the same six-field fallback
            // is repeated inline for ObtainOrderIdResponse. A null body, a null field or an empty
            // string selects the TpvConfig default; otherwise the server value is stored.
            TpvConfig.setCurrency(response.body() == null || response.body().getCurrency() == null || response.body().getCurrency().isEmpty() ? TpvConfig.defaultCurrency() : response.body().getCurrency());
            TpvConfig.setTerminal(response.body() == null || response.body().getTerminal() == null || response.body().getTerminal().isEmpty() ? TpvConfig.defaultTerminal() : response.body().getTerminal());
            TpvConfig.setMerchantCode(response.body() == null || response.body().getMerchantCode() == null || response.body().getMerchantCode().isEmpty() ? TpvConfig.defaultMerchantCode() : response.body().getMerchantCode());
            TpvConfig.setAndroidLicense(response.body() == null || response.body().getAndroidLicense() == null || response.body().getAndroidLicense().isEmpty() ? TpvConfig.defaultAndroidLicense() : response.body().getAndroidLicense());
            TpvConfig.setUrlOk(response.body() == null || response.body().getUrlOk() == null || response.body().getUrlOk().isEmpty() ? TpvConfig.defaultUrlOk() : response.body().getUrlOk());
            TpvConfig.setMerchantUrl(response.body() == null || response.body().getMerchantUrl() == null || response.body().getMerchantUrl().isEmpty() ? TpvConfig.defaultMerchantUrl() : response.body().getMerchantUrl());

            return parseResponse(response);

        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }

    }

    /**
     * Each setting takes the body's value only when the body exists and that field is non-null and
     * non-empty. For example, a body with currency "" and a terminal present stores the default
     * currency but the received terminal.
     */
    private void setTPVconfig(Response<OrderIdResponse> response) {

        TpvConfig.setCurrency(response.body() == null || response.body().getCurrency() == null || response.body().getCurrency().isEmpty() ? TpvConfig.defaultCurrency() : response.body().getCurrency());
        TpvConfig.setTerminal(response.body() == null || response.body().getTerminal() == null || response.body().getTerminal().isEmpty() ? TpvConfig.defaultTerminal() : response.body().getTerminal());
        TpvConfig.setMerchantCode(response.body() == null || response.body().getMerchantCode() == null || response.body().getMerchantCode().isEmpty() ? TpvConfig.defaultMerchantCode() : response.body().getMerchantCode());
        TpvConfig.setAndroidLicense(response.body() == null || response.body().getAndroidLicense() == null || response.body().getAndroidLicense().isEmpty() ? TpvConfig.defaultAndroidLicense() : response.body().getAndroidLicense());
        TpvConfig.setUrlOk(response.body() == null || response.body().getUrlOk() == null || response.body().getUrlOk().isEmpty() ? TpvConfig.defaultUrlOk() : response.body().getUrlOk());
        TpvConfig.setMerchantUrl(response.body() == null || response.body().getMerchantUrl() == null || response.body().getMerchantUrl().isEmpty() ? TpvConfig.defaultMerchantUrl() : response.body().getMerchantUrl());

    }

}
