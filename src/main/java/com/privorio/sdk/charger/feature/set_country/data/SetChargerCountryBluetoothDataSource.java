/*
 * Bluetooth implementation of SetChargerCountryDataSource that does not carry out the operation:
 * every request fails.
 */
package com.privorio.sdk.charger.feature.set_country.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalDomainError;
import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;
import com.privorio.wallboxutils.model.PrivorioResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetChargerCountryBluetoothDataSource implements SetChargerCountryDataSource {
    /**
     * The response is invoked synchronously with a failure of
     * SdkInternalDomainError.ChargerFeatureNotAvailable. The charger id and both codes are
     * ignored, and nothing is sent to the charger.
     */
    @Override
    public void setChargerCountry(long chargerId, String countryCode, String stateCode, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response) {
        ((Function1) response).invoke(PrivorioResultKt.failure(SdkInternalDomainError.ChargerFeatureNotAvailable.INSTANCE));
    }
}
