/*
 * Discards the charger-config response returned after an auto-lock update, so setAutoLock's caller
 * receives only Unit.
 */
package com.privorio.sdk.charger.feature.auto_lock.data;

import com.privorio.sdk.internal.api.response.ChargerConfigResponse;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class AutoLockCloudDataSource$setAutoLock$mapFunction$1 extends Lambda implements Function1 {
    public static final AutoLockCloudDataSource$setAutoLock$mapFunction$1 INSTANCE = new AutoLockCloudDataSource$setAutoLock$mapFunction$1();

    public AutoLockCloudDataSource$setAutoLock$mapFunction$1() {
        super(1);
    }

    /**
     * The body is empty: the response is deliberately ignored.
     */
    public final void invoke(ChargerConfigResponse it) {
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts its argument, delegates, and always yields Unit.INSTANCE.
        invoke((ChargerConfigResponse) obj);
        return Unit.INSTANCE;
    }
}
