/*
 * Serves UserImageDataMapper through Dagger's Factory interface. create returns one shared
 * factory, while newInstance and get build a separate mapper on each call.
 */
package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class UserImageDataMapper_Factory implements Factory<UserImageDataMapper> {

    public static UserImageDataMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static UserImageDataMapper newInstance() {
        return new UserImageDataMapper();
    }

    @Override
    public UserImageDataMapper get() {
        return newInstance();
    }

    /**
     * The holder class initialises INSTANCE lazily on first use through create, and the JVM builds
     * it only once.
     */
    public static final class InstanceHolder {
        private static final UserImageDataMapper_Factory INSTANCE = new UserImageDataMapper_Factory();

        private InstanceHolder() {
        }
    }
}
