/*
 * Hands out one BleManagerWrapper per factory, built from the Application only when it is first
 * requested. Later calls on the same factory return that same instance, because the Kotlin lazy
 * delegate caches the first result.
 */
package com.privorio.bluetooth.external.wrapper;

import android.app.Application;

import com.privorio.bluetooth.internal.wrapper.FastBleManagerWrapper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Factory to create the [BleManagerWrapper].
 */
public final class BleManagerFactory {

    /**
     * Raw-typed Lazy, so the getter has to cast its value to BleManagerWrapper.
     */
    private final Lazy fastBleManagerWrapperDelegate;

    private BleManagerWrapper getFastBleManagerWrapper() {
        return (BleManagerWrapper) fastBleManagerWrapperDelegate.getValue();
    }

    public final BleManagerWrapper getBleManagerWrapper() {
        return getFastBleManagerWrapper();
    }

    /**
     * The lambda only captures app, so building the factory does no Bluetooth setup; the
     * FastBleManagerWrapper is created on the first getBleManagerWrapper call.
     */
    public BleManagerFactory(final Application app) {

        Intrinsics.checkNotNullParameter(app, "app");
        fastBleManagerWrapperDelegate = LazyKt.lazy(new Function0<FastBleManagerWrapper>() {
            /**
             * @return a new [FastBleManagerWrapper] for the application.
             */
            @Override
            public FastBleManagerWrapper invoke() {
                return new FastBleManagerWrapper(app);
            }
        });
    }
}
