package com.privorio.sdk.charger.feature.connectivity.domain;

import com.privorio.sdk.model.PrivorioNetworkStatus;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each call reports through the callback rather than a return value. A success carries Unit or the
 * requested model and a failure carries a PrivorioError.
 */
public interface EthernetFeature {
    /**
     * A success with Unit means the feature can be used; the answer comes back only through the
     * callback.
     */
    void isEthernetFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> response);

    void getEthernetNetworkStatus(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioNetworkStatus>, Unit> response);
}
