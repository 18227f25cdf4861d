/*
 * Handles the availability result for one setCountry call. It captures the repository, the
 * feature, both codes and the caller's onResult, then hands the availability result to the
 * feature's execute method together with two actions: one that sends the request and one that
 * reports a PrivorioError as a failure. The nested function objects read their inputs back through
 * this instance.
 */
package com.privorio.sdk.charger.feature.set_country.domain;

import com.privorio.sdk.internal.common.domain.repository.FeaturesRepository;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SetCountryChargerFeature$setCountry$$inlined$with$lambda$1 extends Lambda implements Function1 {
    /**
     * Captured call inputs, fixed at construction and read by the nested request and completion
     * functions.
     */
    final String $countryCode;
    final SetCountryChargerFeature $feature;
    final Function1 $onResult;
    final FeaturesRepository $repository;
    final String $stateCode;

    /**
     * Parameters arrive in the order repository, feature, country code, state code, onResult.
     * Swapping the two strings would send the state code as the country.
     */
    public SetCountryChargerFeature$setCountry$$inlined$with$lambda$1(FeaturesRepository repository, SetCountryChargerFeature setCountryChargerFeature, String str, String str2, Function1 function1) {
        super(1);
        this.$repository = repository;
        this.$feature = setCountryChargerFeature;
        this.$countryCode = str;
        this.$stateCode = str2;
        this.$onResult = function1;
    }

    @Override
    public Object invoke(Object o) {
        invoke((PrivorioResult) o);
        return Unit.INSTANCE;
    }

    /**
     * Receives the result of the availability check; a null result is rejected before execute is
     * reached.
     */
    public final void invoke(PrivorioResult<? extends PrivorioError, Unit> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        
        // Error branch: wraps the PrivorioError as a failure for onResult.
        final class _setCountry$$inlined$with$lambda$1$2 extends Lambda implements Function1 {
            _setCountry$$inlined$with$lambda$1$2() {
                super(1);
            }
            
            @Override
            public Object invoke(Object o) {
                this.invoke((PrivorioError)o);
                return Unit.INSTANCE;
            }

            public final void invoke(PrivorioError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                SetCountryChargerFeature$setCountry$$inlined$with$lambda$1.this.$onResult.invoke(PrivorioResultKt.failure(error));
            }
        }

        // Each invocation creates a fresh request action and error handler bound to this instance,
        // so both see the same codes and the same onResult.
        this.$feature.execute$privorio_android_sdk_externalPublicGlobalProdRelease(it, new SetCountryChargerFeature$setCountry$$inlined$with$lambda$1$1(this), (Function1)new _setCountry$$inlined$with$lambda$1$2());
    }
}
