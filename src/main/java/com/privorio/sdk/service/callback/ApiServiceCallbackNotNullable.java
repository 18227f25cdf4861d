/*
 * Turns a Retrofit call into a PrivorioResult delivered to the privorioResult callback, treating a
 * missing response body as an error. Successful bodies are converted with mapFunction, transport
 * failures and non-2xx replies become SdkInternalError failures, and a 402 reply is parsed as
 * PublicChargePaymentResponse and reported as success. ApiServiceCallback decides which hook runs;
 * this class only builds the result.
 */
package com.privorio.sdk.service.callback;

import com.google.gson.Gson;
import com.privorio.auth_sdk.data.api.interceptor.NoInternetAccessException;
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

public final class ApiServiceCallbackNotNullable<T, M> implements ApiServiceCallback<T> {

    private final Function1<PrivorioResult<? extends SdkInternalError, ? extends M>, Unit> privorioResult;
    /**
     * Converts the response body into the value reported to callers; it is also applied to the
     * parsed payment response, which is passed in place of a T through an unchecked cast.
     */
    private final Function1<T, M> mapFunction;

    public ApiServiceCallbackNotNullable(@NotNull Function1<? super PrivorioResult<? extends SdkInternalError, M>, Unit> privorioResult, @NotNull Function1<? super T, ? extends M> mapFunction) {
        Intrinsics.checkNotNullParameter(privorioResult, "privorioResult");
        Intrinsics.checkNotNullParameter(mapFunction, "mapFunction");
        this.privorioResult = (Function1<PrivorioResult<? extends SdkInternalError, ? extends M>, Unit>) (Function1) privorioResult;
        this.mapFunction = (Function1<T, M>) mapFunction;
    }

    @Override
    public void onFailure(@NotNull Call<T> call, @NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        // A NoInternetAccessException maps to InternetConnectionNotAvailable; any other throwable,
        // such as a timeout, is reported as status 500 with the throwable's text.
        if (throwable instanceof NoInternetAccessException) {
            privorioResult.invoke(PrivorioResultKt.failure(SdkInternalApiError.InternetConnectionNotAvailable.INSTANCE));
        } else {
            privorioResult.invoke(PrivorioResultKt.failure(new SdkInternalApiError.HttpStatusCode(500, throwable.toString())));
        }
    }

    @Override
    public void manageSuccessfulResponse(@NotNull Response<T> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // A 2xx with no body, such as 204 No Content, yields an Unknown failure instead of passing
        // null to mapFunction.
        T t = response.body();
        privorioResult.invoke(t != null ? PrivorioResultKt.success(mapFunction.invoke(t)) : PrivorioResultKt.failure(SdkInternalApiError.Unknown.INSTANCE));
    }

    @Override
    public void managePaymentRequiredResponse(ResponseBody responseBody) {
        try {
            PrivorioResult result;
            // A present body is reported as success even when Gson fails: the error's cause is
            // logged and mapFunction receives null. Only a missing body yields an Unknown failure.
            if (responseBody != null) {
                // Reading the body can throw IOException; it escapes unchecked through
                // sneakyThrow, so no result is delivered in that case.
                String json = responseBody.string();
                PublicChargePaymentResponse paymentResponse;
                try {
                    paymentResponse = new Gson().fromJson(json, new ApiServiceCallbackNotNullable$managePaymentRequiredResponse$$inlined$fromJson$1().getType());
                } catch (Exception e) {
                    PrivorioLog.INSTANCE.warning(String.valueOf(e.getCause()));
                    paymentResponse = null;
                }
                result = PrivorioResultKt.success(mapFunction.invoke((T) paymentResponse));
            } else {
                result = PrivorioResultKt.failure(SdkInternalApiError.Unknown.INSTANCE);
            }
            privorioResult.invoke(result);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void createApiError(Response<T> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        privorioResult.invoke(PrivorioResultKt.failure(SdkInternalErrorExtensionKt.toSdkInternalApiError(response)));
    }

    // Rethrows a checked exception unchecked, as the callback methods declare none.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // E is erased, so this throws the original exception object; the RuntimeException return
        // type only lets callers write throw sneakyThrow(e).
        throw (E) throwable;
    }
}
