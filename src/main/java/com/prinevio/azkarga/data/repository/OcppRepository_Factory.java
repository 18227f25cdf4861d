/*
 * Dagger factory that builds OcppRepository from five providers. get() reads every provider on
 * each call, so each call builds a new repository unless a caller scopes the binding. create only
 * wraps the providers, and newInstance calls the constructor directly with the same five arguments
 * in the same order.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.ChargingMapper;
import com.prinevio.azkarga.data.mapper.ReservationDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.OcppApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OcppRepository_Factory implements Factory<OcppRepository> {
  /**
   * Supplies the OauthApi that the constructor passes to Repository's constructor, together with
   * the Gson instance.
   */
  private final Provider<OauthApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OcppApi> apiProvider;

  private final Provider<ChargingMapper> mapperProvider;

  private final Provider<ReservationDataMapper> reservationMapperProvider;

  public OcppRepository_Factory(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<OcppApi> apiProvider,
      Provider<ChargingMapper> mapperProvider,
      Provider<ReservationDataMapper> reservationMapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.reservationMapperProvider = reservationMapperProvider;
  }

  public static OcppRepository_Factory create(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<OcppApi> apiProvider,
      Provider<ChargingMapper> mapperProvider,
      Provider<ReservationDataMapper> reservationMapperProvider) {
    return new OcppRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, mapperProvider, reservationMapperProvider);
  }

  public static OcppRepository newInstance(OauthApi tokenApi, Gson gson, OcppApi api,
      ChargingMapper mapper, ReservationDataMapper reservationMapper) {
    // The argument order must match OcppRepository's constructor: OauthApi, Gson, OcppApi,
    // ChargingMapper, then ReservationDataMapper.
    return new OcppRepository(tokenApi, gson, api, mapper, reservationMapper);
  }

  @Override
  public OcppRepository get() {
    // Each provider is read at this point, so a provider that returns new objects gives every
    // repository its own API and mappers.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get(), mapperProvider.get(), reservationMapperProvider.get())
    ;
  }
}
