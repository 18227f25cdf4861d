package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

/**
 * Supplies NewAccountDataMapper objects through Dagger's Factory interface: create() returns one
 * shared factory, and get() or newInstance() build a new mapper each time.
 */
public final class NewAccountDataMapper_Factory implements Factory<NewAccountDataMapper> {
  @Override
  public NewAccountDataMapper get() {
    return newInstance();
  }

  public static NewAccountDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewAccountDataMapper newInstance() {
    return new NewAccountDataMapper();
  }

  /**
   * The holder is initialised on first access, so the single factory comes into being with the
   * first create() call.
   */
  public static final class InstanceHolder {
    private static final NewAccountDataMapper_Factory INSTANCE = new NewAccountDataMapper_Factory();

    private InstanceHolder() {
    }
  }
}
