/*
 * Dagger Factory for DeltaDataMapper: get() returns a new mapper on each call through
 * newInstance(), and create() returns the one factory held by InstanceHolder.
 */
package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

public final class DeltaDataMapper_Factory implements Factory {
  @Override
  public DeltaDataMapper get() {
    return newInstance();
  }

  public static DeltaDataMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static DeltaDataMapper newInstance() {
    return new DeltaDataMapper();
  }

  public static final class InstanceHolder {
    private static final DeltaDataMapper_Factory INSTANCE = new DeltaDataMapper_Factory();

    private InstanceHolder() {}

    public static DeltaDataMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
