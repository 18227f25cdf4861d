/*
 * Requests payment order ids from PaymentApi and stores the payment terminal settings returned
 * with each id in the static PaymentConfig. Each generateOrderNumber* variant checks the session,
 * builds an OrderIdRequest shaped for its use case, runs the call synchronously and then calls
 * setTPVconfig before parseResponse. Because PaymentConfig is static, the most recent response's
 * non-empty values are the ones every later reader sees. generateOrderNumber itself only creates a
 * local random id and makes no network call.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.OrderNumberDataMapper;
import com.prinevio.azkarga.data.model.movements.OrderIdRequest;
import com.prinevio.azkarga.data.model.movements.OrderIdResponse;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.PaymentApi;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import retrofit2.Response;

import unnamed.NumberFormatter;
import unnamed.PaymentDataSource;
import unnamed.PaymentConfig;

public class PaymentRepository extends Repository implements PaymentDataSource, unnamed.OrderNumberService {

    /**
     * The only Retrofit interface here; every order-id variant calls its getOrderId endpoint.
     */
    private final PaymentApi api;


    public PaymentRepository(OauthApi oauthApi, Gson gson, PaymentApi paymentApi) {
        super(oauthApi, gson);
        this.api = paymentApi;
    }


    private static void setComercio(Response<OrderIdResponse> response) {
        // Falls back to writing back the current value, so a null body, a null field or an empty
        // string leaves the stored merchant code as it was. The six sibling setters below use the
        // same rule.
        PaymentConfig.setMerchantCode(
                (response.body() != null)
                        && (response.body().getMerchantCode() != null)
                        && (!response.body().getMerchantCode().isEmpty())
                        ? response.body().getMerchantCode()
                        : PaymentConfig.getMerchantCode());
    }

    private static void setCurrency(Response<OrderIdResponse> response) {

        PaymentConfig.setCurrency(
                (response.body() != null)
                        && (response.body().getCurrency() != null)
                        && (!response.body().getCurrency().isEmpty())
                        ? response.body().getCurrency()
                        : PaymentConfig.getCurrency());
    }

    private static void setLicense(Response<OrderIdResponse> response) {
        PaymentConfig.setLicense(
                (response.body() != null)
                        && (response.body().getAndroidLicense() != null)
                        && (!response.body().getAndroidLicense().isEmpty())
                        ? response.body().getAndroidLicense()
                        : PaymentConfig.getLicense());
    }

    private static void setMerchantGroup(Response<OrderIdResponse> response) {
        PaymentConfig.setGroup(
                (response.body() != null)
                        && (response.body().getMerchantGroup() != null)
                        && (!response.body().getMerchantGroup().isEmpty())
                        ? response.body().getMerchantGroup()
                        : PaymentConfig.getGroup());
    }
    /**
     * Copies seven fields into PaymentConfig, each on its own. A response with a usable terminal
     * but an empty currency updates only the terminal. An HTTP error response has a null body in
     * Retrofit, so it changes nothing.
     */
    private void setTPVconfig(Response<OrderIdResponse> response) {
        setCurrency(response);
        setTerminalPpu(response);
        setComercio(response);
        setMerchantGroup(response);
        setLicense(response);
        setUrlOkKo(response);
        setUrlNotification(response);
    }

    private static void setTerminalPpu(Response<OrderIdResponse> response) {
        PaymentConfig.setTerminal(
                (response.body() != null)
                        && (response.body().getTerminal() != null)
                        && (!response.body().getTerminal().isEmpty())
                        ? response.body().getTerminal()
                        : PaymentConfig.getTerminal());
    }

    private static void setUrlNotification(Response<OrderIdResponse> response) {
        PaymentConfig.setMerchantUrl(
                (response.body() != null)
                        && (response.body().getMerchantUrl() != null)
                        && (!response.body().getMerchantUrl().isEmpty())
                        ? response.body().getMerchantUrl()
                        : PaymentConfig.getMerchantUrl());
    }

    private static void setUrlOkKo(Response<OrderIdResponse> response) {
        PaymentConfig.setUrlOk(
                (response.body() != null)
                        && (response.body().getUrlOk() != null)
                        && (!response.body().getUrlOk().isEmpty())
                        ? response.body().getUrlOk()
                        : PaymentConfig.getUrlOk());
    }

    public Resource<String> generateOrderNumber() throws IOException {
        String storedOrderId;
        // A random UUID string has 36 characters, so substring(24) keeps the last 12 hex digits.
        // For example, 123e4567-e89b-12d3-a456-426614174000 gives 426614174000.
        storedOrderId = UUID.randomUUID().toString().substring(24);
        // Always succeeds; no session check or server call takes part.
        return Resource.success(storedOrderId);
    }

    @Override
    public Resource<OrderIdResponse> generateOrderNumberAddCreditCard(String orderNumber) throws IOException {
        try {
            checkSession(true);
            // Sends 0 through the single-argument constructor and sets no amount.
            OrderIdRequest orderIdRequest = new OrderIdRequest(0);

            Response<OrderIdResponse> resource = api.getOrderId(getAccessToken(), orderIdRequest, orderNumber).execute();
            // PaymentConfig is updated before the response is parsed, so the new settings are
            // stored even if parseResponse later reports a failure.
            setTPVconfig(resource);
            return parseResponse(resource);

        } catch (SessionRequiredException | SessionExpiredException e){
            return redirectToLogin();
        }
    }

    @Override
    public Resource<OrderIdResponse> generateOrderNumberDebtPayment(String orderNumber, int chargerId, double amount) throws IOException {
        try {
            checkSession(true);
            OrderIdRequest orderIdRequest = new OrderIdRequest(chargerId);
            // The amount goes through NumberFormatter.parseTwoDecimals before it is sent;
            // chargerId fills the single-argument constructor.
            orderIdRequest.setAmount(NumberFormatter.parseTwoDecimals(amount));

            Response<OrderIdResponse> resource = api.getOrderId(getAccessToken(), orderIdRequest, orderNumber).execute();
            setTPVconfig(resource);
            return parseResponse(resource);

        } catch (SessionRequiredException | SessionExpiredException e){
            return redirectToLogin();
        }
    }

    @Override
    public Resource<OrderIdResponse> generateOrderNumberRechargeOccupancy(String orderNumber, int occupancyValue, double amount) throws IOException {

        try {
            checkSession(true);

            // Uses the same single-argument form as the debt payment, here filled with
            // occupancyValue instead of a charger id.
            OrderIdRequest orderIdRequest = new OrderIdRequest(occupancyValue);
            orderIdRequest.setAmount(NumberFormatter.parseTwoDecimals(amount));

            Response<OrderIdResponse> resource = api.getOrderId(getAccessToken(), orderIdRequest, orderNumber).execute();
            setTPVconfig(resource);
            return parseResponse(resource);

        } catch (SessionRequiredException | SessionExpiredException e){
            return redirectToLogin();
        }
    }

    @Override
    public Resource<OrderIdResponse> generateOrderNumberReserveRecharge(
            String orderNumber,
            int reservePrice,
            boolean isPpu,
            long chargerId,
            long plugId,
            double amount) throws IOException {
        try {
            checkSession(true);
            // Computed before the branch, so it is worked out even when the short request below
            // does not use it.
            Double amountChecked = NumberFormatter.parseTwoDecimals(amount);
            // The short form is chosen only when orderNumber is exactly "0" and reservePrice
            // equals the STORAGE_TOKEN ordinal. A null orderNumber makes Objects.equals false and
            // picks the full five-field request.
            OrderIdRequest orderIdRequest =
                    Objects.equals(orderNumber, "0") && reservePrice == OrderNumberDataMapper.MOVEMENT_TYPE.STORAGE_TOKEN.ordinal()
                            ? new OrderIdRequest(reservePrice)
                            : new OrderIdRequest(amountChecked, chargerId, isPpu, reservePrice, plugId);
            Response<OrderIdResponse> resource = api.getOrderId(getAccessToken(), orderIdRequest, orderNumber).execute();
            setTPVconfig(resource);
            return parseResponse(resource);

        } catch (SessionRequiredException | SessionExpiredException e){
            return redirectToLogin();
        }
    }
}
