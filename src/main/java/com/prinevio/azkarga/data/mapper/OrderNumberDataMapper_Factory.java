package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

/**
 * Supplies OrderNumberDataMapper objects through Dagger's Factory interface: create() returns one
 * shared factory, while get() and newInstance() build a new mapper each time.
 */
public final class OrderNumberDataMapper_Factory implements Factory<OrderNumberDataMapper> {
  @Override
  public OrderNumberDataMapper get() {
    return newInstance();
  }

  public static OrderNumberDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderNumberDataMapper newInstance() {
    return new OrderNumberDataMapper();
  }

  /**
   * The holder is initialised on first access, so the shared factory is created by the first
   * create() call.
   */
  public static final class InstanceHolder {
    private static final OrderNumberDataMapper_Factory INSTANCE = new OrderNumberDataMapper_Factory();

    private InstanceHolder() {
    }
  }
}
