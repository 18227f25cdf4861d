/*
 * Supplies ChargingMapper instances as a javax.inject Provider. get and newInstance always build a
 * new mapper, and create returns a single shared factory from the holder class.
 */
package com.prinevio.azkarga.data.mapper;

import javax.inject.Provider;


public final class ChargingMapper_Factory implements Provider {
  @Override
  public ChargingMapper get() {
    return newInstance();
  }

  public static ChargingMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChargingMapper newInstance() {
    return new ChargingMapper();
  }

  public static final class InstanceHolder {
    private static final ChargingMapper_Factory INSTANCE = new ChargingMapper_Factory();

    private InstanceHolder() {}
  }
}
