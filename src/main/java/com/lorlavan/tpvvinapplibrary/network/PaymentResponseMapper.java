package com.lorlavan.tpvvinapplibrary.network;

import com.google.gson.GsonBuilder;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.response2.PaymentResponse;
import com.lorlavan.tpvvinapplibrary.presenter.PaymentCallbackHandler;
import com.lorlavan.tpvvinapplibrary.presenter.PaymentPresenter;
import com.lorlavan.tpvvinapplibrary.signing.SignatureResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps a SignatureResponse to a PaymentResponse. The callback must be a PaymentCallbackHandler, or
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
            // A null "mensaje" throws NullPointerException here, which the JSONException handler
            // does not catch.
            JSONObject jsonObject = new JSONObject(response.getSignature().toString());
            paymentResponse = (new GsonBuilder()).create().fromJson(jsonObject.toString(), PaymentResponse.class);
        } catch (JSONException e) {
            e.printStackTrace();
            ((PaymentCallbackHandler) callback).onError(new ErrorResponse("5548", "MAPPING_ERROR"));
            return;
        }

        PaymentCallbackHandler handler = (PaymentCallbackHandler) callback;
        String code = paymentResponse.getCode();
        // The parsed value is discarded. A non-numeric code throws NumberFormatException before
        // either listener is called.
        Integer.parseInt(code);
        // A response code of "0" marks success
        if (code.equals("0")) {
            PaymentPresenter.PaymentResult result =
                    new PaymentPresenter.PaymentResult(paymentResponse.getData().getContent());
            // Success passes data.content to the listener held by the handler's presenter.
            handler.presenter.listener.onSuccess(result);
        } else {
            // Any other code becomes an ErrorResponse carrying the server's code and message.
            PaymentPresenter.PaymentResult result = new PaymentPresenter.PaymentResult(
                    new ErrorResponse(paymentResponse.getCode(), paymentResponse.getMessage()));
            handler.presenter.listener.onError(result);
        }
    }

    @Override
    public final void onError(Object body) {
        ErrorResponse errorSDK = (ErrorResponse) body;
        ((PaymentCallbackHandler) callback).onError(errorSDK);
    }
}
