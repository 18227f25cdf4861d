/*
 * Dependency-injection provider for AccountDataMapper: create() returns one shared factory held in
 * InstanceHolder and built on first use, while get() and newInstance() make a new mapper on every
 * call.
 */
package com.prinevio.azkarga.data.mapper;

import javax.inject.Provider;


public final class AccountDataMapper_Factory implements Provider<AccountDataMapper> {

    @Override
    public AccountDataMapper get() {
        return newInstance();
    }

    public static AccountDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static AccountDataMapper newInstance() {
        return new AccountDataMapper();
    }

    public static final class InstanceHolder {
        private static final AccountDataMapper_Factory INSTANCE = new AccountDataMapper_Factory();

        private InstanceHolder() {
        }
    }
}
