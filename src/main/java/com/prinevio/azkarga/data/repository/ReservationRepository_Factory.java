/*
 * Builds ReservationRepository instances from providers for TokenApi, Gson, ReservationApi and
 * ReservationDataMapper. get() asks each provider for a value on every call and forwards them to
 * newInstance, so every call creates a new repository. Whether the underlying dependencies are
 * shared is decided by the providers' own scoping. create() is the static way to assemble the
 * factory, and newInstance() builds a repository when the dependencies are already at hand.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.ReservationDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.ReservationApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class ReservationRepository_Factory implements Provider<ReservationRepository> {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ReservationApi> apiProvider;

  private final Provider<ReservationDataMapper> mapperProvider;

  public ReservationRepository_Factory(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<ReservationApi> apiProvider,
      Provider<ReservationDataMapper> mapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ReservationRepository get() {
    // The order tokenApi, gson, api, mapper mirrors the ReservationRepository constructor.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get());
  }

  public static ReservationRepository_Factory create(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<ReservationApi> apiProvider,
      Provider<ReservationDataMapper> mapperProvider) {
    return new ReservationRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider);
  }

  public static ReservationRepository newInstance(TokenApi tokenApi, Gson gson, ReservationApi api,
      ReservationDataMapper mapper) {
    return new ReservationRepository(tokenApi, gson, api, mapper);
  }
}
