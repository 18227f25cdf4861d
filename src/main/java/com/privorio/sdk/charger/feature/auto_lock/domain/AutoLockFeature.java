package com.privorio.sdk.charger.feature.auto_lock.domain;

import com.privorio.sdk.model.PrivorioAutoLock;
import com.privorio.wallboxutils.model.PrivorioError;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Caller-facing API: unlike the data source, it takes no charger id and reports PrivorioError
 * instead of SdkInternalError.
 */
public interface AutoLockFeature {
    void isAutoLockFeatureAvailable(Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> callback);

    void getAutoLock(Function1<? super PrivorioResult<? extends PrivorioError, PrivorioAutoLock>, Unit> callback);

    void setAutoLock(PrivorioAutoLock autoLock,
                     Function1<? super PrivorioResult<? extends PrivorioError, Unit>, Unit> callback);
}
