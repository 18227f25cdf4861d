package com.privorio.sdk.charger.feature.auto_lock.domain;

import com.privorio.sdk.model.PrivorioAutoLock;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import unnamed.a85;

/**
 * Caller-facing API: unlike the data source, it takes no charger id and reports PrivorioError
 * instead of SdkInternalError.
 */
public interface AutoLockFeature {
    void isAutoLockFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, a85>, a85> callback);

    void getAutoLock(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioAutoLock>, a85> callback);

    void setAutoLock(PrivorioAutoLock autoLock,
                     Function1<? super PrivorioResult<? extends PrivorioError, a85>, a85> callback);
}
