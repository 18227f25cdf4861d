package com.prinevio.azkarga.data.repository.mock;

import dagger.internal.Factory;

public final class HelpRepositoryMock2_Factory implements Factory {
  /**
   * Always returns the one shared factory held by InstanceHolder. get still builds a new
   * HelpRepositoryMock2 on every call.
   */
  public static HelpRepositoryMock2_Factory create() {
    return HelpRepositoryMock2_Factory.InstanceHolder.INSTANCE;
  }

  public static HelpRepositoryMock2 newInstance() {
    return new HelpRepositoryMock2();
  }

  @Override
  public HelpRepositoryMock2 get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    private static final HelpRepositoryMock2_Factory INSTANCE = new HelpRepositoryMock2_Factory();

    private InstanceHolder() {}
  }
}
