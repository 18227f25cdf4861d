/*
 * Dagger factory for AddressDataMapper. create() hands out the one factory kept in InstanceHolder,
 * while each get() builds a new, separate mapper through newInstance().
 */
package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

public final class AddressDataMapper_Factory implements Factory<AddressDataMapper> {
    @Override
    public AddressDataMapper get() {
        return newInstance();
    }

    public static AddressDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AddressDataMapper newInstance() {
        return new AddressDataMapper();
    }

    /**
     * Loaded by the JVM on the first create() call.
     */
    public static final class InstanceHolder {
        private static final AddressDataMapper_Factory INSTANCE = new AddressDataMapper_Factory();

        private InstanceHolder() {}
    }
}
