/*
 * Converts a cloud charger-config response into the auto-lock model.
 * AutoLockCloudDataSource.getAutoLock uses it as the mapping step for its API callback.
 */
package com.privorio.sdk.charger.feature.auto_lock.data;

import com.privorio.sdk.internal.api.response.ChargerConfigResponse;
import com.privorio.sdk.model.PrivorioAutoLock;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds PrivorioAutoLock from just the enabled flag and lock time; other charger config fields are
 * dropped.
 */
final class AutoLockCloudDataSource$getAutoLock$apiServiceCallback$1 extends Lambda<PrivorioAutoLock> implements Function1<ChargerConfigResponse, PrivorioAutoLock> {
    /**
     * The class holds no state, so every getAutoLock call reuses this one shared instance.
     */
    public static final AutoLockCloudDataSource$getAutoLock$apiServiceCallback$1 INSTANCE = new AutoLockCloudDataSource$getAutoLock$apiServiceCallback$1();

    public AutoLockCloudDataSource$getAutoLock$apiServiceCallback$1() {
        super(1);
    }

    @Override
    public final PrivorioAutoLock invoke(ChargerConfigResponse result) {
        // A null response throws here, before any field is read.
        Intrinsics.checkNotNullParameter(result, "result");
        return new PrivorioAutoLock(result.isAutoLockEnabled(), result.getAutoLockTime());
    }
}
