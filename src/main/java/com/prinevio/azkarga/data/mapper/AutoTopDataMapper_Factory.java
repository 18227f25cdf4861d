/*
 * Dagger factory for AutoTopDataMapper. create() hands out the one factory kept in InstanceHolder,
 * while each get() builds a new, separate mapper through newInstance().
 */
package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

public final class AutoTopDataMapper_Factory implements Factory<AutoTopDataMapper> {
    @Override
    public AutoTopDataMapper get() {
        return newInstance();
    }

    public static AutoTopDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AutoTopDataMapper newInstance() {
        return new AutoTopDataMapper();
    }

    /**
     * Loaded by the JVM on the first create() call.
     */
    public static final class InstanceHolder {
        private static final AutoTopDataMapper_Factory INSTANCE = new AutoTopDataMapper_Factory();

        private InstanceHolder() {}
    }
}
