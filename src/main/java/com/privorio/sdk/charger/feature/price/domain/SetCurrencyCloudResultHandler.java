/*
 * Final step of setting a currency: folds the cloud data source's result into either a converted
 * failure or a success for the caller. Only the success branch touches shared state. It stores the
 * chosen currency in MemoryChargerDataSource before calling onResult, so a caller reacting to
 * success already sees the new currency in memory.
 */
package com.privorio.sdk.charger.feature.price.domain;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalErrorExtensionKt;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetCurrencyCloudResultHandler extends Lambda<Unit> implements Function1<PrivorioResult<? extends SdkInternalError, Unit>, Unit> {
    /**
     * Link back through the cloud call to the availability handler, which holds the currency and
     * onResult.
     */
    final SetCurrencyCloudCall cloudCall;

    public SetCurrencyCloudResultHandler(SetCurrencyCloudCall setCurrencyCloudCall) {
        super(1);
        this.cloudCall = setCurrencyCloudCall;
    }

    @Override
    public final Unit invoke(PrivorioResult<? extends SdkInternalError, Unit> privorioResult) {
        Intrinsics.checkNotNullParameter(privorioResult, "privorioResult");
        // On failure memory keeps its old currency and the internal error is converted to a
        // PrivorioError.
        final class FailureHandler extends Lambda<Unit> implements Function1<SdkInternalError, Unit> {
            public FailureHandler() {
                super(1);
            }

            @Override
            public final Unit invoke(SdkInternalError error) {
                // The internal error goes through toPrivorioError so the caller only ever sees
                // public error types.
                Intrinsics.checkNotNullParameter(error, "error");
                ((Function1) cloudCall.handler.onResult).invoke(PrivorioResultKt.failure(SdkInternalErrorExtensionKt.toPrivorioError(error)));
                return Unit.INSTANCE;
            }
        }
        // Success branch; its Unit argument carries no data.
        final class SuccessHandler extends Lambda<Unit> implements Function1<Unit, Unit> {
            public SuccessHandler() {
                super(1);
            }

            @Override
            public final Unit invoke(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Memory is updated before the callback so the stored currency matches what the
                // caller is told. The stored price is left as it is.
                cloudCall.handler.feature.memoryChargerDataSource.setCurrency(cloudCall.handler.currency);
                ((Function1) cloudCall.handler.onResult).invoke(PrivorioResultKt.success(Unit.INSTANCE));
                return Unit.INSTANCE;
            }
        }
        // The first handler matches the SdkInternalError failure type and the second the Unit
        // success value.
        PrivorioResultKt.fold(privorioResult, new FailureHandler(), new SuccessHandler());
        return Unit.INSTANCE;
    }
}
