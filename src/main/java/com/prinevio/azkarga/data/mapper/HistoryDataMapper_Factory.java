/*
 * Supplies HistoryDataMapper objects through Dagger's Factory interface: create() returns one
 * shared factory, while get() and newInstance() build a new mapper on each call.
 */
package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

public final class HistoryDataMapper_Factory implements Factory<HistoryDataMapper> {
  @Override
  public HistoryDataMapper get() {
    return newInstance();
  }

  public static HistoryDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryDataMapper newInstance() {
    return new HistoryDataMapper();
  }

  /**
   * The nested holder class is initialised on its first use, so INSTANCE is created when create()
   * is first called.
   */
  public static final class InstanceHolder {
    private static final HistoryDataMapper_Factory INSTANCE = new HistoryDataMapper_Factory();

    private InstanceHolder() {
    }
  }
}
