/*
 * Supplies InvoiceDataMapper objects through Dagger's Factory interface: create() returns one
 * shared factory, and get() or newInstance() build a new mapper each time.
 */
package com.prinevio.azkarga.data.mapper;

import dagger.internal.Factory;

public final class InvoiceDataMapper_Factory implements Factory<InvoiceDataMapper> {
  @Override
  public InvoiceDataMapper get() {
    return newInstance();
  }

  public static InvoiceDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvoiceDataMapper newInstance() {
    return new InvoiceDataMapper();
  }

  /**
   * The holder is initialised on first access, so the single factory is created by the first
   * create() call.
   */
  public static final class InstanceHolder {
    private static final InvoiceDataMapper_Factory INSTANCE = new InvoiceDataMapper_Factory();

    private InstanceHolder() {
    }
  }
}
