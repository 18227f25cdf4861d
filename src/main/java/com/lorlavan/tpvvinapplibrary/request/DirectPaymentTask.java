/*
 * Builds a signed direct-payment request from card credentials and the static TPVVConfiguration
 * settings. It sends the request to the endpoint chosen by the configured environment and routes
 * the outcome to the task listener through DirectPaymentCallback. execute fills a PaymentRequest,
 * wraps it in a RequestEnvelope with the app package name, then signs it by one of two paths,
 * depending on whether extra parameters are configured. A signing failure is reported through the
 * same callback and stops before anything is sent. Params carries the credentials in, and Result
 * carries either the response data or an error out.
 */
package com.lorlavan.tpvvinapplibrary.request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlavan.tpvvinapplibrary.AbstractTask;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.TPVVConfiguration;
import com.lorlavan.tpvvinapplibrary.crypto.JsonCodec;
import com.lorlavan.tpvvinapplibrary.hash.Sha256Util;
import com.lorlavan.tpvvinapplibrary.http.VolleyRequestService;
import com.lorlavan.tpvvinapplibrary.network.BalanceResponseMapper;
import com.lorlavan.tpvvinapplibrary.network.RequestService;
import com.lorlavan.tpvvinapplibrary.network.RequestServiceHolder;
import com.lorlavan.tpvvinapplibrary.params.MerchantCredentials;
import com.lorlavan.tpvvinapplibrary.payload.PaymentRequest;
import com.lorlavan.tpvvinapplibrary.payload.RequestEnvelope;
import com.lorlavan.tpvvinapplibrary.response.DirectPaymentResponseData;
import com.lorlavan.tpvvinapplibrary.signing.SignedMessageRequest;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public final class DirectPaymentTask extends AbstractTask {
    /**
     * Supplies the RequestService that execute sends through.
     */
    public final RequestServiceHolder dispatcher;

    public DirectPaymentTask(RequestServiceHolder dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(AbstractTask.TaskParams taskParams) {
        // The cast throws ClassCastException unless the caller passes a DirectPaymentTask.Params.
        Params params = (Params) taskParams;
        RequestServiceHolder dispatcher = this.dispatcher;
        MerchantCredentials credentials = params.request;
        RequestEnvelope envelope = new RequestEnvelope();
        PaymentRequest paymentRequest = new PaymentRequest();
        // card data goes along unless a stored card identifier is used; PaymentController puts the
        // card number, CVV and expiry into the credentials' three fields, in that order
        if (TPVVConfiguration.getIdentifier() != null && TPVVConfiguration.getIdentifier().equals("REQUIRED")
                || TPVVConfiguration.getIdentifier() == null) {
            paymentRequest.setCardNumber(credentials.merchantCode);
            paymentRequest.setCvv(credentials.signature);
            paymentRequest.setExpiryDate(credentials.sessionKey);
        }
        // Everything except the card fields is read from the static TPVVConfiguration at the
        // moment execute runs.
        paymentRequest.setFuc(TPVVConfiguration.getFuc());
        paymentRequest.setTerminal(TPVVConfiguration.getTerminal());
        paymentRequest.setOrder(TPVVConfiguration.getOrder());
        paymentRequest.setOperationType(TPVVConfiguration.getOperationType());
        paymentRequest.setAmount(TPVVConfiguration.getAmount());
        // The identifier is sent whether or not card data goes along, including when it is null or
        // "REQUIRED".
        paymentRequest.setIdentifier(TPVVConfiguration.getIdentifier());
        paymentRequest.setDescription(TPVVConfiguration.getDescription());
        paymentRequest.setGroup(TPVVConfiguration.getGroup());
        paymentRequest.setCurrency(TPVVConfiguration.getCurrency());
        paymentRequest.setAccountType(TPVVConfiguration.getAccountType());
        paymentRequest.setMerchantUrl(TPVVConfiguration.getMerchantUrl());
        paymentRequest.setUrlOk(TPVVConfiguration.getUrlOK());
        paymentRequest.setUrlKo(TPVVConfiguration.getUrlKO());
        paymentRequest.setLanguage(TPVVConfiguration.getLanguage());
        paymentRequest.setPaymentMethods(TPVVConfiguration.getPaymentMethods());
        paymentRequest.setMerchantName(TPVVConfiguration.getMerchantName());
        paymentRequest.setTitular(TPVVConfiguration.getTitular());
        paymentRequest.setMerchantDescriptor(TPVVConfiguration.getMerchantDescriptor());
        paymentRequest.setModule(TPVVConfiguration.getModule());
        paymentRequest.setMerchantData(TPVVConfiguration.getMerchantData());
        paymentRequest.setPrepaidCard(TPVVConfiguration.getPrepaidCard());
        paymentRequest.setPartialPayment(TPVVConfiguration.getPartialPayment());
        paymentRequest.setSumTotal(TPVVConfiguration.getSumTotal());
        paymentRequest.setShippingAddressPyp(TPVVConfiguration.getShippingAddressPyp());
        paymentRequest.setTaxReference(TPVVConfiguration.getTaxReference());
        // This is the default; extra parameters below can turn it off.
        paymentRequest.setDirectPayment("true");
        String extraParams = TPVVConfiguration.getExtraParams();
        JSONObject requestJson = null;
        if (extraParams != null) {
            String extraParamsValue = TPVVConfiguration.getExtraParams();
            if (extraParamsValue != null) {
                paymentRequest.extraParams = JsonCodec.parseParams(extraParamsValue);
            } else {
                paymentRequest.extraParams = null;
            }
            try {
                // Only the value "false" turns direct payment off, in any letter case, so "FALSE"
                // counts too; any other string, such as "no", sets it back to "true".
                if (new JSONObject(TPVVConfiguration.getExtraParams()).getString("DS_MERCHANT_DIRECTPAYMENT")
                        .toLowerCase().equals("false")) {
                    paymentRequest.setDirectPayment("false");
                } else {
                    paymentRequest.setDirectPayment("true");
                }
            } catch (JSONException e) {
                // without the flag, direct payment stays on
            }
        }
        envelope.setRequest(paymentRequest);
        envelope.setBundle(TPVVConfiguration.getPackageName());
        // The callback is created before signing so that signing errors reach the listener by the
        // same route as gateway replies.
        DirectPaymentCallback callback = new DirectPaymentCallback(this);
        try {
            // When extra parameters are set, JsonCodec builds the signed JSON from the envelope's
            // map. Otherwise the envelope is serialised with Gson and hashed, and the hash and
            // JSON are wrapped in a SignedMessageRequest that is serialised again.
            if (envelope.getRequest().extraParams != null) {
                requestJson = JsonCodec.toSignedJson(envelope.toMap());
            } else {
                Gson gson = new GsonBuilder().create();
                new JSONObject();
                gson.toJson(envelope, RequestEnvelope.class);
                String envelopeJson = new JSONObject(gson.toJson(envelope, RequestEnvelope.class)).toString();
                // The hash input is the envelope JSON directly followed by the license, with no
                // separator, and the digest is hex text; the same JSON string goes into the signed
                // request.
                String signature = Sha256Util.sha256Hex(envelopeJson + TPVVConfiguration.getLicense());
                SignedMessageRequest signedRequest = new SignedMessageRequest(signature, envelopeJson);
                Gson signedGson = new GsonBuilder().create();
                new JSONObject();
                signedGson.toJson(signedRequest, SignedMessageRequest.class);
                requestJson = new JSONObject(signedGson.toJson(signedRequest, SignedMessageRequest.class));
            }
        } catch (JSONException e) {
            // Both failure paths use code 5548 and differ only in the description. Returning here
            // means no request is sent and the listener sees a single error.
            callback.onError(new ErrorResponse("5548", "MAPPING_ERROR"));
            return;
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            callback.onError(new ErrorResponse("5548", "ENCRYPTION_SIGNATURE_ERROR"));
            return;
        }
        RequestService requestService = dispatcher.requestService;
        String environment = TPVVConfiguration.getEnvironment();
        // Environment codes "0" to "3" each pick the same path on a different host. Any other
        // value, including null, leaves the URL empty, and it is still passed to sendRequest.
        String url = "3".equals(environment) ? "https://test.gateway.example:25443/sis/virtualControllerV2/pagoVirtual"
                : "2".equals(environment) ? "https://gateway.example/sis/virtualControllerV2/pagoVirtual"
                : "1".equals(environment) ? "https://integration.gateway.example:25443/sis/virtualControllerV2/pagoVirtual"
                : "0".equals(environment) ? "https://dev.gateway.example/sis/virtualControllerV2/pagoVirtual" : "";
        // The reply goes to a BalanceResponseMapper wrapping the callback. The holder's service is
        // cast to VolleyRequestService, so any other RequestService implementation makes the cast
        // throw.
        BalanceResponseMapper responseHandler = new BalanceResponseMapper(callback);
        ((VolleyRequestService) requestService).sendRequest(url, requestJson, responseHandler);
    }

    /**
     * Carries the credentials whose three fields execute copies into the card number, CVV and
     * expiry date.
     */
    public static final class Params implements AbstractTask.TaskParams {
        public MerchantCredentials request;

        public Params(MerchantCredentials request) {
            this.request = request;
        }
    }

    /**
     * The constructor used decides which field is set, so one of error and data stays null.
     */
    public static final class Result implements AbstractTask.TaskResult {
        public ErrorResponse error;
        public DirectPaymentResponseData data;

        public Result(DirectPaymentResponseData data) {
            this.data = data;
        }

        public Result(ErrorResponse error) {
            this.error = error;
        }
    }

    /**
     * Parses the response code as a decimal integer and accepts 0 to 99 inclusive: "0000" gives 0
     * and true, "0101" gives 101 and false. Null gives false without parsing, and a non-numeric
     * string makes Integer.parseInt throw NumberFormatException.
     */
    public static Boolean isValidCode(DirectPaymentTask directPaymentTask, String str) {
        Boolean bool;
        if (str != null) {
            int iNum_code = Integer.parseInt(str);
            bool = Boolean.valueOf(iNum_code >= 0 && iNum_code <= 99);
        } else {
            bool = false;
        }
        return bool;
    }

}
