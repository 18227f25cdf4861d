/*
 * Internal per-charger eco smart access: the read yields a PrivorioEcoSmart and the write a
 * Boolean, each reported through a callback as a PrivorioResult carrying an SdkInternalError on
 * failure.
 */
package com.privorio.sdk.charger.feature.eco_smart.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioEcoSmart;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EcoSmartDataSource {

    void getEcoSmartConfig(
            long chargerId,
            Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioEcoSmart>, Unit> response
    );

    void setEcoSmartConfig(
            long chargerId,
            PrivorioEcoSmart privorioEcoSmart,
            Function1<? super PrivorioResult<? extends SdkInternalError, Boolean>, Unit> response
    );
}
