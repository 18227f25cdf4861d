/*
 * Supplies DrivingDistanceService instances for injection: create returns one factory kept in a
 * holder class, while get and newInstance build a new service, and so a new GeoApiContext, on
 * every call.
 */
package com.prinevio.azkarga.data.service;

import javax.inject.Provider;


public final class DrivingDistanceService_Factory implements Provider {
  @Override
  public DrivingDistanceService get() {
    return newInstance();
  }

  public static DrivingDistanceService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DrivingDistanceService newInstance() {
    return new DrivingDistanceService();
  }

  public static final class InstanceHolder {
    private static final DrivingDistanceService_Factory INSTANCE = new DrivingDistanceService_Factory();

    private InstanceHolder() {}
  }
}
