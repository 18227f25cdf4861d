/*
 * Supplies TestRepository instances. Because the repository has no dependencies, create() returns
 * one shared factory kept in InstanceHolder. get() and newInstance() still build a new repository
 * on every call.
 */
package com.prinevio.azkarga.data.repository;

import javax.inject.Provider;

public final class TestRepository_Factory implements Provider<TestRepository> {
  @Override
  public TestRepository get() {
    return newInstance();
  }

  public static TestRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TestRepository newInstance() {
    return new TestRepository();
  }

  /**
   * The JVM initialises INSTANCE the first time create() touches this class, so the single factory
   * is created lazily and thread-safely. The private constructor keeps the holder from being
   * instantiated.
   */
  public static final class InstanceHolder {
    private static final TestRepository_Factory INSTANCE = new TestRepository_Factory();

    private InstanceHolder() {}
  }
}
