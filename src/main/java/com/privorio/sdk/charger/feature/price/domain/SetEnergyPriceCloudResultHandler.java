/*
 * Last step of setting an energy price: folds the cloud result into a failure converted with
 * toPrivorioError or into a success. The success branch writes both price and currency into
 * MemoryChargerDataSource through the feature's updateChargerPropertiesInMemory before calling
 * onResult. Memory therefore changes only after the cloud data source reports success.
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

final class SetEnergyPriceCloudResultHandler extends Lambda<Unit> implements Function1<PrivorioResult<? extends SdkInternalError, Unit>, Unit> {
    /**
     * Path back to the availability handler, which holds the price, currency and onResult.
     */
    final SetEnergyPriceCloudCall cloudCall;

    public SetEnergyPriceCloudResultHandler(SetEnergyPriceCloudCall setEnergyPriceCloudCall) {
        super(1);
        this.cloudCall = setEnergyPriceCloudCall;
    }

    @Override
    public final Unit invoke(PrivorioResult<? extends SdkInternalError, Unit> privorioResult) {
        Intrinsics.checkNotNullParameter(privorioResult, "privorioResult");
        // On failure the stored price and currency stay unchanged and the error is converted to a
        // PrivorioError.
        final class FailureHandler extends Lambda<Unit> implements Function1<SdkInternalError, Unit> {
            public FailureHandler() {
                super(1);
            }

            @Override
            public final Unit invoke(SdkInternalError error) {
                // The internal error is converted with toPrivorioError before it reaches the
                // public callback.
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
                SetEnergyPriceAvailabilityHandler setEnergyPriceAvailabilityHandler = cloudCall.handler;
                // Price and currency are written together. With a null currency the memory
                // currency becomes null instead of keeping its old value.
                setEnergyPriceAvailabilityHandler.feature.updateChargerPropertiesInMemory(setEnergyPriceAvailabilityHandler.price, setEnergyPriceAvailabilityHandler.currency);
                ((Function1) cloudCall.handler.onResult).invoke(PrivorioResultKt.success(Unit.INSTANCE));
                return Unit.INSTANCE;
            }
        }
        // The failure handler takes the SdkInternalError case and the success handler the Unit
        // value.
        PrivorioResultKt.fold(privorioResult, new FailureHandler(), new SuccessHandler());
        return Unit.INSTANCE;
    }
}
