/*
 * Supplies the initializer that ServiceSupplier hands to its lazy charger-service delegate,
 * through one shared INSTANCE that holds no state.
 */
package com.privorio.sdk.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceSupplier$chargerService$2 extends Lambda<ChargerServiceImpl> implements Function0<ChargerServiceImpl> {
    public static final ServiceSupplier$chargerService$2 INSTANCE = new ServiceSupplier$chargerService$2();

    public ServiceSupplier$chargerService$2() {
        super(0);
    }

    @Override
    public final ChargerServiceImpl invoke() {
        // Builds a new ChargerServiceImpl on each call; the lazy delegate calls it only on first
        // access, so one instance is kept.
        return new ChargerServiceImpl();
    }
}
