/*
 * Supplies the initializer that ServiceSupplier hands to its lazy countries-service delegate,
 * through one shared INSTANCE that holds no state.
 */
package com.privorio.sdk.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceSupplier$countriesService$2 extends Lambda<CountriesServiceImpl> implements Function0<CountriesServiceImpl> {
    public static final ServiceSupplier$countriesService$2 INSTANCE = new ServiceSupplier$countriesService$2();

    public ServiceSupplier$countriesService$2() {
        super(0);
    }

    @Override
    public final CountriesServiceImpl invoke() {
        // Builds a new CountriesServiceImpl on each call; the lazy delegate calls it only on first
        // access, so one instance is kept.
        return new CountriesServiceImpl();
    }
}
