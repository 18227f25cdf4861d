/*
 * Dagger factory that builds a SpotDetailRepository from four providers: the OAuth API, Gson, the
 * charge-point API and the spot mapper. get pulls one value from each provider and passes them
 * through newInstance, which calls the constructor in its parameter order; create only wraps the
 * providers into a factory.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.ChargingSpotDataMapper;
import com.prinevio.azkarga.data.repository.datasource.api.AppChargePointApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SpotDetailRepository_Factory implements Factory<SpotDetailRepository> {
  private final Provider<OauthApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AppChargePointApi> chargingPointEvaApiProvider;

  private final Provider<ChargingSpotDataMapper> chargingSpotDataMapperProvider;

  public SpotDetailRepository_Factory(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<AppChargePointApi> chargingPointEvaApiProvider,
      Provider<ChargingSpotDataMapper> chargingSpotDataMapperProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.chargingPointEvaApiProvider = chargingPointEvaApiProvider;
    this.chargingSpotDataMapperProvider = chargingSpotDataMapperProvider;
  }

  @Override
  public SpotDetailRepository get() {
    // Each get call asks every provider again, so whether dependencies are shared across
    // repositories depends on the providers' own scoping.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), chargingPointEvaApiProvider.get(), chargingSpotDataMapperProvider.get());
  }

  public static SpotDetailRepository_Factory create(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<AppChargePointApi> chargingPointEvaApiProvider,
      Provider<ChargingSpotDataMapper> chargingSpotDataMapperProvider) {
    return new SpotDetailRepository_Factory(tokenApiProvider, gsonProvider, chargingPointEvaApiProvider, chargingSpotDataMapperProvider);
  }

  /**
   * Builds the repository from ready values without providers; the argument order must stay in
   * step with the SpotDetailRepository constructor.
   */
  public static SpotDetailRepository newInstance(OauthApi apiToken, Gson gson,
      AppChargePointApi chargingPointEvaApi, ChargingSpotDataMapper chargingSpotDataMapper) {
    return new SpotDetailRepository(apiToken, gson, chargingPointEvaApi, chargingSpotDataMapper);
  }
}
