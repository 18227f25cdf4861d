/*
 * Supplies AutocompleteService instances for injection: create hands out one shared factory kept
 * in a holder class, while get and newInstance build a new service, with its own GeoApiContext, on
 * each call.
 */
package com.prinevio.azkarga.data.service;

import javax.inject.Provider;


public final class AutocompleteService_Factory implements Provider {
  @Override
  public AutocompleteService get() {
    return newInstance();
  }

  public static AutocompleteService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AutocompleteService newInstance() {
    return new AutocompleteService();
  }

  public static final class InstanceHolder {
    private static final AutocompleteService_Factory INSTANCE = new AutocompleteService_Factory();

    private InstanceHolder() {}
  }
}
