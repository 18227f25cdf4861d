package com.privorio.sdk.charger.feature.ocpp.domain;

import com.privorio.sdk.model.PrivorioOcppConfig;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback-based contract for reading and writing a charger's OCPP settings; each call reports its
 * outcome through a PrivorioResult passed to the given function.
 */
public interface OcppConfigFeature {
    void getOcppConfig(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioOcppConfig>, Unit> onCompleted);
    /**
     * onBlockAccessError is a separate callback from onCompleted and receives an Integer, so
     * callers must handle both.
     */
    void setOcppConfig(PrivorioOcppConfig config,
                       Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onCompleted,
                       Function1<? super Integer, Unit> onBlockAccessError);
    void isOcppConfigFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onCompleted);
}
