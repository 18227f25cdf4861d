/*
 * Dagger factory that creates TrackCATSRepository from providers for the tracking API and Gson.
 * get draws one value from each provider per call and hands them to newInstance, which calls the
 * two-argument constructor; create wraps the providers.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.TrackCATSApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackCATSRepository_Factory implements Factory<TrackCATSRepository> {
  private final Provider<TrackCATSApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public TrackCATSRepository_Factory(Provider<TrackCATSApi> apiProvider,
      Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TrackCATSRepository get() {
    // Providers are queried on each call, so every call returns a new repository.
    return newInstance(apiProvider.get(), gsonProvider.get());
  }

  public static TrackCATSRepository_Factory create(Provider<TrackCATSApi> apiProvider,
      Provider<Gson> gsonProvider) {
    return new TrackCATSRepository_Factory(apiProvider, gsonProvider);
  }

  public static TrackCATSRepository newInstance(TrackCATSApi api, Gson gson) {
    return new TrackCATSRepository(api, gson);
  }
}
