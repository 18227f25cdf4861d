/*
 * Turns a gateway answer into a GenericResponse for a ResponseCallback. It takes the "mensaje"
 * text from the SignatureResponse and checks it as a JSON object, then binds it with Gson. Errors
 * are forwarded unchanged.
 */
package com.lorlavan.tpvvinapplibrary.network;

import com.google.gson.GsonBuilder;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.response.GenericResponse;
import com.lorlavan.tpvvinapplibrary.signing.SignatureResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps a SignatureResponse to a GenericResponse.
 */
public final class BalanceResponseMapper implements RequestService.ResponseHandler {

    public final RequestServiceHolder.ResponseCallback callback;

    public BalanceResponseMapper(RequestServiceHolder.ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object body) {
        SignatureResponse response = (SignatureResponse) body;
        GenericResponse genericResponse = new GenericResponse();
        try {
            // The "mensaje" text is parsed as JSON. Malformed JSON, a null "mensaje" or an empty
            // answer reports error 5548 MAPPING_ERROR instead of success.
            JSONObject jsonObject = new JSONObject(response.getSignature());
            // The text is round-tripped through JSONObject first, so only a JSON object reaches
            // Gson. For example, a "mensaje" of "[1]" throws JSONException and ends as 5548.
            genericResponse = new GsonBuilder().create().fromJson(jsonObject.toString(), GenericResponse.class);
        } catch (JSONException | NullPointerException e) {
            callback.onError(new ErrorResponse("5548", "MAPPING_ERROR"));
            return;
        }
        // This runs only when parsing succeeded, so the callback gets exactly one of onSuccess or
        // onError.
        callback.onSuccess(genericResponse);
    }

    /**
     * Transport errors, such as VolleyErrorAdapter's 5550 codes, pass through without remapping.
     */
    @Override
    public final void onError(Object body) {
        ErrorResponse errorSDK = (ErrorResponse) body;
        callback.onError(errorSDK);
    }
}
