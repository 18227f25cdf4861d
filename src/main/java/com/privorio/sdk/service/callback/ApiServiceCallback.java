/*
 * Sorts a Retrofit response before any payload is used: a 2xx goes to manageSuccessfulResponse, a
 * 402 to managePaymentRequiredResponse with the raw error body, and every other status to
 * createApiError. Implementers supply those hooks plus onFailure; the branching and the token
 * clearing on 401 live here.
 */
package com.privorio.sdk.service.callback;

import com.privorio.sdk.internal.PrivorioSdkManager;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface ApiServiceCallback<T> extends Callback<T> {

    void managePaymentRequiredResponse(ResponseBody responseBody);

    void manageSuccessfulResponse(Response<T> response);

    void createApiError(Response<T> response);

    @Override
    default void onResponse(@NotNull Call<T> call, @NotNull Response<T> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            manageSuccessfulResponse(response);
            return;
        }

        // For example, 402 goes to the payment hook, 401 clears the stored token and then reports
        // an error, and 404 or 500 only report it.
        if (isPaymentRequired(response)) {
            managePaymentRequiredResponse(response.errorBody());
        } else if (isUnauthorized(response)) {
            manageUnauthorizedResponse(response);
        } else {
            manageFailureResponse(response);
        }
    }

    private void manageFailureResponse(Response<T> response) {
        createApiError(response);
    }

    private void manageUnauthorizedResponse(Response<T> response){
        // Clears tokens before building the error, so whatever handles that error already finds
        // the token service cleared.
        PrivorioSdkManager.INSTANCE.getTokenService().clear();
        createApiError(response);
    }

    private boolean isPaymentRequired(Response<T> response){
        return response.code() == 402;
    }

    private boolean isUnauthorized(Response<T> response){
        return response.code() == 401;
    }
}
