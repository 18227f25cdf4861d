/*
 * Exposes ReservationDataMapper through Dagger's Factory interface. create returns a single shared
 * factory, and newInstance or get creates a separate mapper, with its own status mapper, on every
 * call.
 */
package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class ReservationDataMapper_Factory implements Factory<ReservationDataMapper> {

    public static ReservationDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReservationDataMapper newInstance() {
        return new ReservationDataMapper();
    }

    @Override
    public ReservationDataMapper get() {
        return newInstance();
    }

    /**
     * INSTANCE is created lazily on the first access through create, and class initialisation
     * guarantees it is built only once.
     */
    public static final class InstanceHolder {
        private static final ReservationDataMapper_Factory INSTANCE = new ReservationDataMapper_Factory();

        private InstanceHolder() {
        }
    }
}
