/*
 * Second step of setting a currency. It receives the outcome of the availability check and lets
 * the base feature's execute choose between running the cloud request and reporting the error. Its
 * fields carry the repository, feature, currency and caller callback forward. SetCurrencyCloudCall
 * and SetCurrencyCloudResultHandler read these fields back through their references to this
 * object.
 */
package com.privorio.sdk.charger.feature.price.domain;

import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository;
import com.privorio.sdk.model.PrivorioCurrency;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetCurrencyAvailabilityHandler extends Lambda<Unit> implements Function1<PrivorioResult<? extends PrivorioError, Unit>, Unit> {
    final FeaturesRepository featuresRepository;
    final PriceChargerFeature feature;
    final PrivorioCurrency currency;
    /**
     * Gets the final result, whether it comes from an availability error or from the cloud
     * request.
     */
    final Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult;

    public SetCurrencyAvailabilityHandler(FeaturesRepository featuresRepository, PriceChargerFeature priceChargerFeature, PrivorioCurrency privorioCurrency, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> function1) {
        super(1);
        this.featuresRepository = featuresRepository;
        this.feature = priceChargerFeature;
        this.currency = privorioCurrency;
        this.onResult = function1;
    }

    @Override
    public final Unit invoke(PrivorioResult<? extends PrivorioError, Unit> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Wraps an error handed back by execute as a failure for the caller. No conversion is
        // needed because it is already a PrivorioError.
        final class ErrorHandler extends Lambda<Unit> implements Function1<PrivorioError, Unit> {
            public ErrorHandler() {
                super(1);
            }

            @Override
            public final Unit invoke(PrivorioError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                ((Function1) onResult).invoke(PrivorioResultKt.failure(error));
                return Unit.INSTANCE;
            }
        }
        // The cloud call is passed as an unstarted Function0, so no request is made here; execute
        // decides from the availability result whether to run it.
        feature.execute$privorio_android_sdk_externalPublicGlobalProdRelease(it, new SetCurrencyCloudCall(this), new ErrorHandler());
        return Unit.INSTANCE;
    }
}
