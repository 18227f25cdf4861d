/*
 * Public contract for setting the charger's country and state codes, with an availability check
 * that callers can run first. Both methods report through onResult, with a Unit value on success
 * or a PrivorioError.
 */
package com.privorio.sdk.charger.feature.set_country.domain;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface SetCountryFeature {

    void isSetCountryFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult);

    void setCountry(String countryCode,
                    String stateCode,
                    Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult);
}
