/*
 * Contract for setting a charger's country and state codes by charger id. The outcome arrives
 * through the response callback as a Unit value or an SdkInternalError.
 */
package com.privorio.sdk.charger.feature.set_country.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SetChargerCountryDataSource {
    void setChargerCountry(long chargerId, String countryCode, String stateCode, Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response);
}
