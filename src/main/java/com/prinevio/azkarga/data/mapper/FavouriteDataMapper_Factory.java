/*
 * Dagger Factory for FavouriteDataMapper: every get() or newInstance() call builds a new mapper,
 * while create() always returns the same factory instance, which InstanceHolder creates on first
 * use.
 */
package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

public final class FavouriteDataMapper_Factory implements Factory {
  @Override
  public FavouriteDataMapper get() {
    return newInstance();
  }

  public static FavouriteDataMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static FavouriteDataMapper newInstance() {
    return new FavouriteDataMapper();
  }

  public static final class InstanceHolder {
    private static final FavouriteDataMapper_Factory INSTANCE = new FavouriteDataMapper_Factory();

    private InstanceHolder() {}

    public static FavouriteDataMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
