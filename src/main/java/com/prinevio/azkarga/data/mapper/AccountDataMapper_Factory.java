package com.prinevio.azkarga.data.mapper;

import unnamed.ok2;

/**
 * Provider that builds a new AccountDataMapper on every get call.
 */
public final class AccountDataMapper_Factory implements ok2<AccountDataMapper> {

    @Override
    public AccountDataMapper get() {
        return newInstance();
    }

    /**
     * The factory itself is a single shared instance.
     */
    public static AccountDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AccountDataMapper newInstance() {
        return new AccountDataMapper();
    }

    /**
     * The nested holder creates the instance lazily on first use.
     */
    public static final class InstanceHolder {
        private static final AccountDataMapper_Factory INSTANCE = new AccountDataMapper_Factory();

        private InstanceHolder() {
        }
    }
}
