/*
 * Dagger Factory for GroupedChargePointsDataMapper: get() delegates to newInstance(), which builds
 * a new mapper each time, while create() returns the single factory instance that InstanceHolder
 * keeps in a static final field.
 */
package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

public final class GroupedChargePointsDataMapper_Factory implements Factory {
  @Override
  public GroupedChargePointsDataMapper get() {
    return newInstance();
  }

  public static GroupedChargePointsDataMapper_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static GroupedChargePointsDataMapper newInstance() {
    return new GroupedChargePointsDataMapper();
  }

  public static final class InstanceHolder {
    private static final GroupedChargePointsDataMapper_Factory INSTANCE = new GroupedChargePointsDataMapper_Factory();

    private InstanceHolder() {}

    public static GroupedChargePointsDataMapper_Factory getInstance() {
      return INSTANCE;
    }
  }
}
