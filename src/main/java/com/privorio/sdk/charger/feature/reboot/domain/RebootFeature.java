package com.privorio.sdk.charger.feature.reboot.domain;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Domain-level reboot contract whose callbacks carry PrivorioError instead of the internal SDK
 * error type.
 */
public interface RebootFeature {

    /**
     * @param onResult the result is a {@link PrivorioError} when the request fails.
     * On success the result holds {@link Unit}
     */
    void isRebootFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult);

    /**
     * Reboots the charger.
     * onResult will return a PrivorioError if the reboot has failed.
     */
    void reboot(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult);
}
