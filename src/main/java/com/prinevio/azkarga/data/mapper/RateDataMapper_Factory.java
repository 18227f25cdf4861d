/*
 * Supplies RateDataMapper instances through Dagger's Factory interface. create hands out one
 * shared factory, while newInstance and get build a new mapper on every call.
 */
package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class RateDataMapper_Factory implements Factory<RateDataMapper> {

    public static RateDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RateDataMapper newInstance() {
        return new RateDataMapper();
    }

    @Override
    public RateDataMapper get() {
        return newInstance();
    }

    /**
     * INSTANCE is built when this holder class is first initialised, which happens on the first
     * create call, and class initialisation makes that happen only once.
     */
    public static final class InstanceHolder {
        private static final RateDataMapper_Factory INSTANCE = new RateDataMapper_Factory();

        private InstanceHolder() {
        }
    }
}
