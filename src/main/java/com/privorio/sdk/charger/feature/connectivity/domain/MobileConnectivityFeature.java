package com.privorio.sdk.charger.feature.connectivity.domain;

import com.privorio.sdk.model.PrivorioMobileConnectivity;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Mobile connectivity operations. Every result, including plain acknowledgements, arrives as a
 * PrivorioResult through the callback.
 */
public interface MobileConnectivityFeature {
    void isMobileConnectivityFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    /**
     * Both pin and puk are passed together, and the result only reports success or a PrivorioError.
     */
    void unlockMobileSim(String pin, String puk, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    /**
     * Switches mobile connectivity on or off without changing the settings that
     * setMobileConnectivity writes.
     */
    void enableMobileConnectivity(
            boolean enabled,
            Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response
    );

    /**
     * Writes the full mobile connectivity model, which getMobileConnectivity reads back.
     */
    void setMobileConnectivity(
            PrivorioMobileConnectivity mobileConnectivity,
            Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response
    );

    void getMobileConnectivity(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioMobileConnectivity>, Unit> response);
}
