/*
 * Dagger Factory for ChargingSpotSlimDataMapper: get() and newInstance() build a fresh mapper on
 * every call, while create() hands out one shared factory kept in InstanceHolder, whose static
 * field is set when the holder is first used.
 */
package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

public final class ChargingSpotSlimDataMapper_Factory implements Factory {
  @Override
  public ChargingSpotSlimDataMapper get() {
    return newInstance();
  }

  public static ChargingSpotSlimDataMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ChargingSpotSlimDataMapper newInstance() {
    return new ChargingSpotSlimDataMapper();
  }

  public static final class InstanceHolder {
    private static final ChargingSpotSlimDataMapper_Factory INSTANCE = new ChargingSpotSlimDataMapper_Factory();

    private InstanceHolder() {}

    public static ChargingSpotSlimDataMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
