/*
 * Provides ChargingSocketTypeDataMapper objects through the javax.inject Provider interface. Each
 * get or newInstance call constructs a fresh mapper, while create returns the one factory kept in
 * InstanceHolder.
 */
package com.prinevio.azkarga.data.mapper;

import javax.inject.Provider;


public final class ChargingSocketTypeDataMapper_Factory implements Provider {
  @Override
  public ChargingSocketTypeDataMapper get() {
    return newInstance();
  }

  public static ChargingSocketTypeDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChargingSocketTypeDataMapper newInstance() {
    return new ChargingSocketTypeDataMapper();
  }

  /**
   * The holder is initialized on the first create call, so INSTANCE is built once, on demand.
   */
  public static final class InstanceHolder {
    private static final ChargingSocketTypeDataMapper_Factory INSTANCE = new ChargingSocketTypeDataMapper_Factory();

    private InstanceHolder() {}
  }
}
