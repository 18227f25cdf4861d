/*
 * Declares the per-charger read and write of auto-lock settings. Each reports asynchronously
 * through a callback carrying either an SdkInternalError or a value; the write yields only Unit.
 */
package com.privorio.sdk.charger.feature.auto_lock.data;

import com.privorio.sdk.internal.common.entity.errors.SdkInternalError;
import com.privorio.sdk.model.PrivorioAutoLock;
import com.privorio.wallboxutils.model.PrivorioResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface AutoLockDataSource {
    void getAutoLock(long chargerId,
                     Function1<? super PrivorioResult<? extends SdkInternalError, PrivorioAutoLock>, Unit> response);

    void setAutoLock(long chargerId, PrivorioAutoLock autoLock,
                     Function1<? super PrivorioResult<? extends SdkInternalError, Unit>, Unit> response);
}
