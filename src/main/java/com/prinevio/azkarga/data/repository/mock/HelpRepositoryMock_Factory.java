package com.prinevio.azkarga.data.repository.mock;

import dagger.internal.Factory;

public final class HelpRepositoryMock_Factory implements Factory {
  /**
   * Always returns the one shared factory held by InstanceHolder. get still builds a new
   * HelpRepositoryMock on every call.
   */
  public static HelpRepositoryMock_Factory create() {
    return HelpRepositoryMock_Factory.InstanceHolder.INSTANCE;
  }

  public static HelpRepositoryMock newInstance() {
    return new HelpRepositoryMock();
  }

  @Override
  public HelpRepositoryMock get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    private static final HelpRepositoryMock_Factory INSTANCE = new HelpRepositoryMock_Factory();

    private InstanceHolder() {}
  }
}
