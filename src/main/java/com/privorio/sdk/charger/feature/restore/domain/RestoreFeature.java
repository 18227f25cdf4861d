package com.privorio.sdk.charger.feature.restore.domain;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Domain-level restore contract whose callbacks carry PrivorioError instead of the internal SDK
 * error type.
 */
public interface RestoreFeature {

    /**
     * @param onResult the result is a {@link PrivorioError} when the request fails.
     * On success the result holds {@link Unit}
     */
    void isRestoreFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult);

    /**
     * Restores the charger.
     * onResult will return a PrivorioError if the restore has failed.
     */
    void restore(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult);
}
