/*
 * Declares the app-facing dynamic power sharing operations for a charger. Reading, writing and the
 * availability check each answer asynchronously through a callback that receives a PrivorioResult
 * holding either a PrivorioError or the value. The minimum and maximum charger counts are returned
 * synchronously.
 */
package com.privorio.sdk.charger.feature.dynamic_power_sharing.domain;

import com.privorio.sdk.model.PrivorioDynamicPowerSharing;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Charger feature contract for dynamic power sharing; every async call reports through its
 * callback with either a PrivorioError or a value.
 */
public interface DynamicPowerSharingFeature {

    void isDynamicPowerSharingFeatureAvailable(
            DynamicPowerSharingFeature.DynamicPowerSharingMethod method,
            Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response
    );

    void getDynamicPowerSharing(
            Function1<? super PrivorioResult<? extends PrivorioError, PrivorioDynamicPowerSharing>, Unit> response
    );

    void setDynamicPowerSharing(
            PrivorioDynamicPowerSharing dynamicPowerSharing,
            Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response
    );

    int getMinNumberOfChargersForDynamicPowerSharing();

    int getMaxNumberOfChargersForDynamicPowerSharing();

    /**
     * Tells isDynamicPowerSharingFeatureAvailable which operation the availability check is for,
     * reading or writing.
     */
    enum DynamicPowerSharingMethod {
        GET,
        SET
    }
}
