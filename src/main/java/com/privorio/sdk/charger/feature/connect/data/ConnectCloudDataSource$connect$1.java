/*
 * Retrofit callback for the charger status request that serves as the cloud connection check. A
 * reply counts as connected only when the call succeeds and the body has a non-zero status id. A
 * network failure, an unsuccessful HTTP response, a missing body or a status id of 0 all report
 * the shared ChargerNotConnected error. Before each failure is reported, a payload is attached to
 * that error, holding the request trace and either the response trace or the throwable's message.
 */
package com.privorio.sdk.charger.feature.connect.data;

import com.privorio.sdk.internal.api.response.ChargerStatusResponse;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.tracking.TrackingHelperKt;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.jvm.functions.Function1;

import okhttp3.Request;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Unit;

public final class ConnectCloudDataSource$connect$1 implements Callback<ChargerStatusResponse> {
    /**
     * The caller's connection callback, invoked once from whichever Retrofit method fires.
     */
    final Function1 onConnect;

    public ConnectCloudDataSource$connect$1(Function1 function1) {
        this.onConnect = function1;
    }

    @Override
    public void onFailure(@NotNull Call<ChargerStatusResponse> call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // Transport failure with no HTTP response. Every failure path here reuses the same
        // INSTANCE and sets its payload again before reporting.
        SdkInternalError chargerNotConnected = SdkInternalDomainError.ChargerNotConnected.INSTANCE;
        Pair[] pairArr = new Pair[2];
        Request request = call.request();
        Intrinsics.checkNotNullExpressionValue(request, "call.request()");
        pairArr[0] = new Pair<>("Request", TrackingHelperKt.buildRequestTraceForCloud(request));
        // String.valueOf turns a null message into the text "null" rather than throwing.
        pairArr[1] = new Pair<>("Response", String.valueOf(t.getMessage()));
        chargerNotConnected.setPayload(MapsKt.mapOf(pairArr));
        this.onConnect.invoke(PrivorioResultKt.failure(chargerNotConnected));
    }

    @Override
    public void onResponse(@NotNull Call<ChargerStatusResponse> call, @NotNull Response<ChargerStatusResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            ChargerStatusResponse charger = response.body();
            // A null body counts as status id 0. Example: statusId 3 gives success, while statusId
            // 0 or no body falls through to the failure below.
            if ((charger != null ? charger.getStatusId() : 0) != 0) {
                this.onConnect.invoke(new PrivorioResult.Success<>(Unit.INSTANCE));
                return;
            }
            // The HTTP call succeeded but the charger is not connected; the trace comes from the
            // Retrofit response rather than from a throwable message.
            SdkInternalError chargerNotConnected = SdkInternalDomainError.ChargerNotConnected.INSTANCE;
            Pair[] pairArr = new Pair[2];
            Request request = call.request();
            Intrinsics.checkNotNullExpressionValue(request, "call.request()");
            pairArr[0] = new Pair<>("Request", TrackingHelperKt.buildRequestTraceForCloud(request));
            pairArr[1] = new Pair<>("Response", TrackingHelperKt.buildResponseTraceForCloud(response));
            chargerNotConnected.setPayload(MapsKt.mapOf(pairArr));
            this.onConnect.invoke(PrivorioResultKt.failure(chargerNotConnected));

        } else {
            // Non-2xx HTTP response: reported with the same error and traces as the zero-status
            // case.
            SdkInternalError chargerNotConnected2 = SdkInternalDomainError.ChargerNotConnected.INSTANCE;
            Pair[] pairArr2 = new Pair[2];
            Request request2 = call.request();
            Intrinsics.checkNotNullExpressionValue(request2, "call.request()");
            pairArr2[0] = new Pair<>("Request", TrackingHelperKt.buildRequestTraceForCloud(request2));
            pairArr2[1] = new Pair<>("Response", TrackingHelperKt.buildResponseTraceForCloud(response));
            chargerNotConnected2.setPayload(MapsKt.mapOf(pairArr2));
            this.onConnect.invoke(PrivorioResultKt.failure(chargerNotConnected2));
        }
    }
}
