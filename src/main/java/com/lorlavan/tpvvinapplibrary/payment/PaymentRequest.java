/*
 * Builds and sends the signed payment-initiation request for the gateway. execute reads every
 * value from the static TPVVConfiguration and fills a payload object. It wraps the payload with
 * terminal, merchant code and package name, then serializes it through JsonCodec.toSignedJson when
 * extra params exist, or as Gson JSON signed with SHA-256 of the JSON plus the licence. The body
 * goes to an environment-specific endpoint through VolleyRequestService. Local mapping or hashing
 * failures and later response errors all reach the listener through one ErrorCallback.
 */
package com.lorlavan.tpvvinapplibrary.payment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlavan.tpvvinapplibrary.AbstractTask;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.TPVVConfiguration;
import com.lorlavan.tpvvinapplibrary.crypto.JsonCodec;
import com.lorlavan.tpvvinapplibrary.hash.Sha256Util;
import com.lorlavan.tpvvinapplibrary.http.VolleyRequestService;
import com.lorlavan.tpvvinapplibrary.network.PaymentResponseMapper;
import com.lorlavan.tpvvinapplibrary.network.RequestService;
import com.lorlavan.tpvvinapplibrary.network.RequestServiceHolder;
import com.lorlavan.tpvvinapplibrary.signing.SignedMessageRequest;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentRequest extends AbstractTask {

    /**
     * Carries no data; execute only casts to it and takes its inputs from TPVVConfiguration.
     */
    public static final class PaymentParams implements TaskParams {}

    /**
     * Outcome passed to the listener: each constructor sets only one of error or data, leaving the
     * other null.
     */
    public static final class PaymentResult implements TaskResult {
        public ErrorResponse error;
        public byte[] data;

        public PaymentResult(final byte[] data) {
            this.data = data;
        }

        public PaymentResult(final ErrorResponse error){
            this.error = error;
        }
    }

    /**
     * Holder whose requestService sends the body.
     */
    public final RequestServiceHolder gateway;

    public PaymentRequest(final RequestServiceHolder gateway) {
        this.gateway = gateway;
    }

    @Override
    public final void execute(final TaskParams batchData) {
        final PaymentParams params = (PaymentParams) batchData;
        final RequestServiceHolder holder = this.gateway;

        final com.lorlavan.tpvvinapplibrary.payload.PaymentRequest paymentParams  = new com.lorlavan.tpvvinapplibrary.payload.PaymentRequest();
        paymentParams.setFuc(TPVVConfiguration.getFuc());
        paymentParams.setOperationType(TPVVConfiguration.getOperationType());
        paymentParams.setTerminal(TPVVConfiguration.getTerminal());

        // Missing redirect URLs fall back to the literal placeholders REDIR_URL_OK and
        // REDIR_URL_KO rather than staying null.
        if (TPVVConfiguration.getUrlOK() != null)
            paymentParams.setUrlOk(TPVVConfiguration.getUrlOK());
        else
            paymentParams.setUrlOk("REDIR_URL_OK");

        if (TPVVConfiguration.getUrlKO() != null)
            paymentParams.setUrlKo(TPVVConfiguration.getUrlKO());
        else
            paymentParams.setUrlKo("REDIR_URL_KO");

        paymentParams.setAmount(TPVVConfiguration.getAmount());
        paymentParams.setCurrency(TPVVConfiguration.getCurrency());
        paymentParams.setOrder(TPVVConfiguration.getOrder());

        JSONObject body = null;

        // Extra params are kept as a raw JSON string in configuration; a non-null value here later
        // selects the JsonCodec signing path.
        if (TPVVConfiguration.getExtraParams() != null)
            paymentParams.extraParams = JsonCodec.parseParams(TPVVConfiguration.getExtraParams());
        else
            paymentParams.extraParams=null;

        // Default that stands unless extra params hold DS_MERCHANT_DIRECTPAYMENT equal, ignoring
        // case, to true or false. For example "TRUE" gives "true" and "yes" keeps "false". A
        // missing key or malformed JSON throws JSONException, which is ignored and also keeps
        // "false".
        paymentParams.setDirectPayment("false");

        if (TPVVConfiguration.getExtraParams() != null) {
            try {
                final JSONObject json = new JSONObject(TPVVConfiguration.getExtraParams());
                final String dsMerchantDirectPayment_aux = (json.getString("DS_MERCHANT_DIRECTPAYMENT")).toLowerCase();

                if (dsMerchantDirectPayment_aux.equals("false"))
                    paymentParams.setDirectPayment("false");
                else if (dsMerchantDirectPayment_aux.equals("true"))
                    paymentParams.setDirectPayment("true");
            } catch (final JSONException ignored) { }
        }

        // Each optional field below is copied only when configured, so unset values keep whatever
        // the payload object defaults to.
        if (TPVVConfiguration.getLanguage() != null )
            paymentParams.setLanguage( TPVVConfiguration.getLanguage() );

        if (TPVVConfiguration.getMerchantUrl() != null )
            paymentParams.setMerchantUrl(TPVVConfiguration.getMerchantUrl());

        if (TPVVConfiguration.getMerchantDescriptor() != null )
            paymentParams.setMerchantDescriptor(TPVVConfiguration.getMerchantDescriptor());

        if (TPVVConfiguration.getGroup() != null )
            paymentParams.setGroup(TPVVConfiguration.getGroup());

        if (TPVVConfiguration.getIdentifier() != null )
            paymentParams.setIdentifier(TPVVConfiguration.getIdentifier());

        if (TPVVConfiguration.getPaymentMethods() != null )
            paymentParams.setPaymentMethods(TPVVConfiguration.getPaymentMethods());

        if (TPVVConfiguration.getMerchantName() != null )
            paymentParams.setMerchantName(TPVVConfiguration.getMerchantName());

        if (TPVVConfiguration.getMerchantData() != null )
            paymentParams.setMerchantData(TPVVConfiguration.getMerchantData());

        if (TPVVConfiguration.getTitular() != null )
            paymentParams.setTitular(TPVVConfiguration.getTitular());

        if (TPVVConfiguration.getDescription() != null )
            paymentParams.setDescription(TPVVConfiguration.getDescription());

        // The envelope repeats terminal and FUC alongside the payload and adds the app's package
        // name as bundle.
        final com.lorlavan.tpvvinapplibrary.request2.PaymentRequest request  = new com.lorlavan.tpvvinapplibrary.request2.PaymentRequest();
        request.setParameters(paymentParams);
        request.setTerminal(TPVVConfiguration.getTerminal());
        request.setMerchantCode(TPVVConfiguration.getFuc());
        request.setBundle(TPVVConfiguration.getPackageName());

        // Created before serialization so local failures and the response mapper report through
        // the same listener path.
        final ErrorCallback errorCallback = new ErrorCallback(this);

        try {
            // Extra params switch to JsonCodec.toSignedJson over the request's map; otherwise Gson
            // serializes the whole envelope and it is signed here.
            if (request.getParameters().extraParams != null) {
                body = JsonCodec.toSignedJson(request.toMap());
            } else {
                final Gson gson = new GsonBuilder().create();
                new JSONObject();
                gson.toJson(request, com.lorlavan.tpvvinapplibrary.request2.PaymentRequest.class);
                // The same requestJson string is hashed and embedded in the signed message, so the
                // signature covers exactly the JSON that is sent.
                final String requestJson = new JSONObject(gson.toJson(request, com.lorlavan.tpvvinapplibrary.request2.PaymentRequest.class)).toString();

                // The signature is the hash of the request JSON followed by the licence
                final String signature = Sha256Util.sha256Hex(requestJson + TPVVConfiguration.getLicense());
                final SignedMessageRequest signedMessage = new SignedMessageRequest(signature, requestJson);

                final Gson signedGson = new GsonBuilder().create();
                new JSONObject();
                signedGson.toJson(signedMessage, SignedMessageRequest.class);
                // The body is the signed wrapper (signature plus request JSON) as a JSONObject,
                // ready for Volley.
                body = new JSONObject(signedGson.toJson(signedMessage, SignedMessageRequest.class));
            }
        } catch (final JSONException e) {
            // Both failure kinds use code 5548 and differ only in the description; returning stops
            // any request from being sent.
            errorCallback.onError(new ErrorResponse("5548", "MAPPING_ERROR"));
            return;
        } catch (final UnsupportedEncodingException | NoSuchAlgorithmException e) {
            errorCallback.onError(new ErrorResponse("5548", "ENCRYPTION_SIGNATURE_ERROR"));
            return;
        }

        final RequestService requestService = holder.requestService;
        final String environment = TPVVConfiguration.getEnvironment();
        // Environment codes 0 to 3 choose the gateway host; any other value, including null,
        // leaves the URL empty.
        final String url =
                "3".equals(environment) ? "https://sis-t.gateway.example:25443/sis/virtualControllerV2/generaFirmaPagoVirtual" :
                        "2".equals(environment) ? "https://sis.gateway.example/sis/virtualControllerV2/generaFirmaPagoVirtual" :
                                "1".equals(environment) ? "https://sis-i.gateway.example:25443/sis/virtualControllerV2/generaFirmaPagoVirtual" :
                                        "0".equals(environment) ? "https://sis-d.gateway.example/sis/virtualControllerV2/generaFirmaPagoVirtual" : "";

        // The mapper receives the gateway reply and routes failures to errorCallback; the cast
        // requires the holder's service to be a VolleyRequestService.
        final PaymentResponseMapper responseMapper = new PaymentResponseMapper(errorCallback);
        ((VolleyRequestService) requestService).sendRequest(url, body, responseMapper);
    }
}
