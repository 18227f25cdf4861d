package com.privorio.sdk.charger.feature.lock.domain;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Every method reports through the callback instead of returning a value, so results arrive
 * asynchronously.
 */
public interface LockFeature {

    /**
     * Gives a success result when locking is available for the charger, or an error otherwise.
     */
    void isLockFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    /**
     * Send command to lock the charger.
     *
     * @param response receives the result of the command
     */
    void lock(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    /**
     * Send command to unlock the charger.
     *
     * @param response receives the result of the command
     */
    void unlock(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);
}
