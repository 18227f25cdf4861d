/*
 * Supplies OrderNumberRepository instances through the javax.inject Provider interface, holding
 * Providers for the token API, Gson and the order number API. get resolves all three and passes
 * them to newInstance, which calls the constructor.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.OrderNumberApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class OrderNumberRepository_Factory implements Provider<OrderNumberRepository> {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OrderNumberApi> apiProvider;

  public OrderNumberRepository_Factory(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<OrderNumberApi> apiProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
  }

  public static OrderNumberRepository_Factory create(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<OrderNumberApi> apiProvider) {
    return new OrderNumberRepository_Factory(tokenApiProvider, gsonProvider, apiProvider);
  }

  public static OrderNumberRepository newInstance(TokenApi tokenApi, Gson gson, OrderNumberApi api) {
    return new OrderNumberRepository(tokenApi, gson, api);
  }

  @Override
  public OrderNumberRepository get() {
    // A new repository is built on every call. TpvConfig is written through static setters, so
    // every instance shares those settings.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get());
  }
}
