/*
 * Supplies CacheDataMapper instances through the javax.inject Provider interface. get and
 * newInstance build a new mapper on every call, while create returns one shared factory kept in a
 * holder class.
 */
package com.prinevio.azkarga.data.mapper;

import javax.inject.Provider;


public final class CacheDataMapper_Factory implements Provider {
  @Override
  public CacheDataMapper get() {
    return newInstance();
  }

  public static CacheDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CacheDataMapper newInstance() {
    return new CacheDataMapper();
  }

  public static final class InstanceHolder {
    private static final CacheDataMapper_Factory INSTANCE = new CacheDataMapper_Factory();

    private InstanceHolder() {}
  }
}
