/*
 * Supplies PaymentMethodRepository instances through the javax.inject Provider interface from
 * Providers for the token API, Gson and the payment method API. get resolves all three and hands
 * them to newInstance, which calls the constructor.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.PaymentMethodApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import javax.inject.Provider;

public final class PaymentMethodRepository_Factory
    implements Provider<PaymentMethodRepository> {
  private final Provider<TokenApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PaymentMethodApi> apiProvider;

  public PaymentMethodRepository_Factory(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<PaymentMethodApi> apiProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
  }

  public static PaymentMethodRepository_Factory create(Provider<TokenApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<PaymentMethodApi> apiProvider) {
    return new PaymentMethodRepository_Factory(tokenApiProvider, gsonProvider, apiProvider);
  }

  public static PaymentMethodRepository newInstance(TokenApi tokenApi, Gson gson,
      PaymentMethodApi api) {
    return new PaymentMethodRepository(tokenApi, gson, api);
  }

  @Override
  public PaymentMethodRepository get() {
    // No instance is cached: each call builds a new repository from whatever the three Providers
    // return at that moment.
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get());
  }
}
