package com.lorlavan.tpvvinapplibrary.network;

import com.google.gson.GsonBuilder;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.response2.PaymentResponse;
import com.lorlavan.tpvvinapplibrary.payment.ErrorCallback;
import com.lorlavan.tpvvinapplibrary.payment.PaymentRequest;
import com.lorlavan.tpvvinapplibrary.signing.SignatureResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps a SignatureResponse to a PaymentResponse. The callback must be an ErrorCallback, or
 * every call throws ClassCastException.
 */
public final class PaymentResponseMapper implements RequestService.ResponseHandler {
    public final RequestServiceHolder.PaymentCallback callback;

    public PaymentResponseMapper(RequestServiceHolder.PaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object body) {
        SignatureResponse response = (SignatureResponse) body;
        PaymentResponse paymentResponse = new PaymentResponse();
        try {
            // An empty answer or a null "mensaje" reports error 5548 MAPPING_ERROR like malformed JSON.
            JSONObject jsonObject = new JSONObject(response.getSignature().toString());
            paymentResponse = (new GsonBuilder()).create().fromJson(jsonObject.toString(), PaymentResponse.class);
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            ((ErrorCallback) callback).onError(new ErrorResponse("5548", "MAPPING_ERROR"));
            return;
        }

        ErrorCallback handler = (ErrorCallback) callback;
        String code = paymentResponse.getCode();
        // The parsed value is discarded. A non-numeric or missing code goes to the error
        // listener below.
        try {
            Integer.parseInt(code);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A response code of "0" marks success
        if ("0".equals(code)) {
            PaymentRequest.PaymentResult result =
                    new PaymentRequest.PaymentResult(paymentResponse.getRequestData().getContent());
            // Success passes the request data's content to the listener held by the handler's request.
            handler.request.listener.onSuccess(result);
        } else {
            // Any other code becomes an ErrorResponse carrying the server's code and message.
            PaymentRequest.PaymentResult result = new PaymentRequest.PaymentResult(
                    new ErrorResponse(paymentResponse.getCode(), paymentResponse.getDescription()));
            handler.request.listener.onError(result);
        }
    }

    @Override
    public final void onError(Object body) {
        ErrorResponse errorSDK = (ErrorResponse) body;
        ((ErrorCallback) callback).onError(errorSDK);
    }
}
