/*
 * Gives out SitesMapTypeDataMapper instances through Dagger's Factory interface. create always
 * returns the same factory object, while get and newInstance construct a new mapper on every call.
 */
package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class SitesMapTypeDataMapper_Factory implements Factory<SitesMapTypeDataMapper> {

    public static SitesMapTypeDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SitesMapTypeDataMapper newInstance() {
        return new SitesMapTypeDataMapper();
    }

    @Override
    public SitesMapTypeDataMapper get() {
        return newInstance();
    }

    /**
     * The shared factory is built on the first create call, when this holder class is initialised,
     * and the JVM performs that step only once.
     */
    public static final class InstanceHolder {
        private static final SitesMapTypeDataMapper_Factory INSTANCE = new SitesMapTypeDataMapper_Factory();

        private InstanceHolder() {
        }
    }
}
