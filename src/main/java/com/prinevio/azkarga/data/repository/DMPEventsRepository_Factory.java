/*
 * Creates DMPEventsRepository instances from an API provider and a Gson provider. get() resolves
 * both on each call and passes them through newInstance() to the two-argument constructor.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.DMPEventsApi;

import javax.inject.Provider;

public final class DMPEventsRepository_Factory implements Provider {
  private final Provider<DMPEventsApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public DMPEventsRepository_Factory(Provider<DMPEventsApi> apiProvider,
      Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static DMPEventsRepository_Factory create(Provider<DMPEventsApi> apiProvider,
      Provider<Gson> gsonProvider) {
    return new DMPEventsRepository_Factory(apiProvider, gsonProvider);
  }

  /**
   * Unlike the other repository factories here, no TokenApi value is involved.
   */
  public static DMPEventsRepository newInstance(DMPEventsApi api, Gson gson) {
    return new DMPEventsRepository(api, gson);
  }

  @Override
  public DMPEventsRepository get() {
    // A new repository is built per call.
    return newInstance(apiProvider.get(), gsonProvider.get());
  }
}
