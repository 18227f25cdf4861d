/*
 * Provides RequestRfidCardDataMapper through Dagger's Factory interface. One shared factory comes
 * from create, and each get call returns a newly constructed mapper.
 */
package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class RequestRfidCardDataMapper_Factory implements Factory<RequestRfidCardDataMapper> {

    public static RequestRfidCardDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RequestRfidCardDataMapper newInstance() {
        return new RequestRfidCardDataMapper();
    }

    @Override
    public RequestRfidCardDataMapper get() {
        return newInstance();
    }

    /**
     * The holder class delays building the shared factory until create first reads INSTANCE; the
     * JVM runs that initialisation only once.
     */
    public static final class InstanceHolder {
        private static final RequestRfidCardDataMapper_Factory INSTANCE = new RequestRfidCardDataMapper_Factory();

        private InstanceHolder() {
        }
    }
}
