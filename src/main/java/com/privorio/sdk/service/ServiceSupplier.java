/*
 * Hands out the SDK services, each built on first request and then reused for the life of this
 * supplier. Each getter reads a kotlin Lazy whose initializer is the matching
 * ServiceSupplier$...$2 INSTANCE, and casts the stored value to its public interface.
 */
package com.privorio.sdk.service;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceSupplier implements PrivorioServiceSupplier {

    /**
     * LazyKt.lazy without a mode uses synchronized initialization, so concurrent first calls still
     * build only one instance per service.
     */
    private final Lazy authService$delegate = LazyKt.lazy(ServiceSupplier$authService$2.INSTANCE);
    private final Lazy chargerService$delegate = LazyKt.lazy(ServiceSupplier$chargerService$2.INSTANCE);
    private final Lazy sessionsService$delegate = LazyKt.lazy(ServiceSupplier$sessionsService$2.INSTANCE);
    private final Lazy countriesService$delegate = LazyKt.lazy(ServiceSupplier$countriesService$2.INSTANCE);

    @Override
    public PrivorioAuthService getAuthService() {
        return (PrivorioAuthService) authService$delegate.getValue();
    }

    @Override
    public PrivorioChargerService getChargerService() {
        return (PrivorioChargerService) chargerService$delegate.getValue();
    }

    @Override
    public PrivorioSessionService getSessionsService() {
        return (PrivorioSessionService) sessionsService$delegate.getValue();
    }

    @Override
    public PrivorioCountriesService getCountriesService() {
        return (PrivorioCountriesService) countriesService$delegate.getValue();
    }
}
