package com.privorio.sdk.charger.feature.set_name.domain;

import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Public contract for renaming the current charger.
 */
public interface SetNameFeature {

    void isSetNameFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult);

    void setName(String name, Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> onResult);
}
