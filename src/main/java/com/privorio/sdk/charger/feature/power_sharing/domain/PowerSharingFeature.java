/*
 * App-level power sharing API: calls take no charger id, use PrivorioError, and expose limits on
 * charger counts.
 */
package com.privorio.sdk.charger.feature.power_sharing.domain;

import com.privorio.sdk.model.PrivorioPowerSharing;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PowerSharingFeature {

    /**
     * Tells the availability check which operation the caller plans, so get and set can be judged
     * separately.
     */
    enum PowerSharingMethod {
        GET,
        SET
    }

    void isPowerSharingFeatureAvailable(PowerSharingMethod requestedMethod, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);
    void getPowerSharing(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioPowerSharing>, Unit> response);
    void setPowerSharing(PrivorioPowerSharing powerSharing, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);
    /**
     * Plain synchronous getters, unlike the callback methods above.
     */
    int getMinNumberOfChargersForPowerSharing();
    int getMaxNumberOfChargersForPowerSharing();
}
