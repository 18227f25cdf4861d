package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

/**
 * Supplies PaymentMethodDataMapper objects through Dagger's Factory interface: create() returns
 * one shared factory, and get() or newInstance() build a new mapper on each call.
 */
public final class PaymentMethodDataMapper_Factory implements Factory<PaymentMethodDataMapper> {
  @Override
  public PaymentMethodDataMapper get() {
    return newInstance();
  }

  public static PaymentMethodDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodDataMapper newInstance() {
    return new PaymentMethodDataMapper();
  }

  /**
   * The holder is initialised on first access, so the single factory is created when create() is
   * first called.
   */
  public static final class InstanceHolder {
    private static final PaymentMethodDataMapper_Factory INSTANCE = new PaymentMethodDataMapper_Factory();

    private InstanceHolder() {
    }
  }
}
