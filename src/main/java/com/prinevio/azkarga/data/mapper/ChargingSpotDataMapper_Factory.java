/*
 * Each get returns a fresh ChargingSpotDataMapper with its own three sub-mappers, while create
 * hands back one shared factory from the holder class.
 */
package com.prinevio.azkarga.data.mapper;

import javax.inject.Provider;


public final class ChargingSpotDataMapper_Factory implements Provider {
  @Override
  public ChargingSpotDataMapper get() {
    return newInstance();
  }

  public static ChargingSpotDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChargingSpotDataMapper newInstance() {
    return new ChargingSpotDataMapper();
  }

  public static final class InstanceHolder {
    private static final ChargingSpotDataMapper_Factory INSTANCE = new ChargingSpotDataMapper_Factory();

    private InstanceHolder() {}
  }
}
