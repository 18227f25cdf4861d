/*
 * Makes TransactionDataMapper available through Dagger's Factory interface. create always gives
 * the one shared factory, and each get call yields a newly constructed mapper.
 */
package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class TransactionDataMapper_Factory implements Factory<TransactionDataMapper> {

    public static TransactionDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TransactionDataMapper newInstance() {
        return new TransactionDataMapper();
    }

    @Override
    public TransactionDataMapper get() {
        return newInstance();
    }

    /**
     * INSTANCE is built when the holder class is first initialised, which happens on the first
     * create call, and that initialisation runs only once.
     */
    public static final class InstanceHolder {
        private static final TransactionDataMapper_Factory INSTANCE = new TransactionDataMapper_Factory();

        private InstanceHolder() {
        }
    }
}
