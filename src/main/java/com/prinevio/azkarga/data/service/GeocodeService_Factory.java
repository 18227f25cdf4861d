/*
 * Provider for GeocodeService: create returns a single factory kept in a holder class, while get
 * and newInstance each construct a new service with its own GeoApiContext.
 */
package com.prinevio.azkarga.data.service;

import javax.inject.Provider;


public final class GeocodeService_Factory implements Provider {
  @Override
  public GeocodeService get() {
    return newInstance();
  }

  public static GeocodeService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GeocodeService newInstance() {
    return new GeocodeService();
  }

  public static final class InstanceHolder {
    private static final GeocodeService_Factory INSTANCE = new GeocodeService_Factory();

    private InstanceHolder() {}
  }
}
