/*
 * Turns a Retrofit call into a PrivorioResult for callers that accept null values. Unlike the
 * not-null variant, a 2xx with no body and a 402 with a missing or unparseable body both report
 * success with mapFunction applied to null. Any transport failure, including
 * NoInternetAccessException, is reported as status 500.
 */
package com.privorio.sdk.service.callback;

import com.google.gson.Gson;
import com.privorio.sdk.internal.api.response.PublicChargePaymentResponse;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalApiError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalErrorExtensionKt;
import com.privorio.wallboxutils.logger.PrivorioLog;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Response;

public final class ApiServiceCallbackNullable<T, M> implements ApiServiceCallback<T> {

    private final Function1<PrivorioResult<? extends SdkInternalError, ? extends M>, Unit> privorioResult;
    private final Function1<T, M> mapFunction;

    public ApiServiceCallbackNullable(@NotNull Function1<? super PrivorioResult<? extends SdkInternalError, ? extends M>, Unit> privorioResult, @NotNull Function1<? super T, ? extends M> mapFunction) {
        Intrinsics.checkNotNullParameter(privorioResult, "privorioResult");
        Intrinsics.checkNotNullParameter(mapFunction, "mapFunction");

        this.privorioResult = (Function1<PrivorioResult<? extends SdkInternalError, ? extends M>, Unit>) (Function1) privorioResult;
        this.mapFunction = (Function1<T, M>) mapFunction;
    }

    @Override
    public void onFailure(@NotNull Call<T> call, @NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");

        // Every throwable, whether a NoInternetAccessException or a timeout, becomes status 500
        // carrying the throwable's text.
        privorioResult.invoke(PrivorioResultKt.failure(new SdkInternalApiError.HttpStatusCode(500, throwable.toString())));
    }

    @Override
    public void manageSuccessfulResponse(@NotNull Response<T> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // response.body() may be null, for instance on 204, and is handed to mapFunction as is.
        privorioResult.invoke(PrivorioResultKt.success(mapFunction.invoke(response.body())));
    }

    @Override
    public void managePaymentRequiredResponse(ResponseBody responseBody) {
        try {
            // Starts as null so a missing body and a Gson failure both fall through to success
            // with null.
            PublicChargePaymentResponse paymentResponse = null;
            if (responseBody != null) {
                // An IOException while reading the body skips the callback and is rethrown
                // unchecked by sneakyThrow.
                String json = responseBody.string();
                try {
                    paymentResponse = new Gson().fromJson(json, new ApiServiceCallbackNullable$$special$$inlined$fromJson$1().getType());
                } catch (Exception e) {
                    PrivorioLog.INSTANCE.warning(String.valueOf(e.getCause()));
                }
            }
            privorioResult.invoke(PrivorioResultKt.success(mapFunction.invoke((T) paymentResponse)));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void createApiError(Response<T> response) {
        // Used for 401 and the other non-2xx statuses except 402; the failure is built from the
        // whole response.
        Intrinsics.checkNotNullParameter(response, "response");
        privorioResult.invoke(PrivorioResultKt.failure(SdkInternalErrorExtensionKt.toSdkInternalApiError(response)));
    }

    // Rethrows a checked exception unchecked, as the callback methods declare none.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // The erased cast makes this throw the given exception unchanged despite its declared
        // return type.
        throw (E) throwable;
    }
}
