/*
 * The two queries share one shape. The availability check's success holds only Unit, so its
 * information lies in whether a PrivorioError arrives instead.
 */
package com.privorio.sdk.charger.feature.connectivity.domain;

import com.privorio.sdk.model.PrivorioMacAddresses;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback-based queries for the charger's MAC addresses, each reporting a PrivorioResult.
 */
public interface MacAddressFeature {
    void isMacAddressFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    /**
     * Success carries the PrivorioMacAddresses model, and the error type is left as a wildcard.
     */
    void getMacAddresses(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioMacAddresses>, Unit> response);
}
