/*
 * Dagger factory for PaymentRepository. get() reads the OauthApi, Gson and PaymentApi providers on
 * each call and passes them to newInstance, which calls the three-argument constructor in that
 * order. A new repository is therefore built on every get() unless the binding is scoped
 * elsewhere.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.PaymentApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentRepository_Factory implements Factory<PaymentRepository> {
  private final Provider<OauthApi> tokenApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<PaymentApi> apiProvider;

  public PaymentRepository_Factory(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<PaymentApi> apiProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
  }

  public static PaymentRepository_Factory create(Provider<OauthApi> tokenApiProvider,
      Provider<Gson> gsonProvider, Provider<PaymentApi> apiProvider) {
    return new PaymentRepository_Factory(tokenApiProvider, gsonProvider, apiProvider);
  }

  public static PaymentRepository newInstance(OauthApi tokenApi, Gson gson, PaymentApi api) {
    // The argument order must stay OauthApi, Gson, PaymentApi to match PaymentRepository's
    // constructor.
    return new PaymentRepository(tokenApi, gson, api);
  }

  @Override
  public PaymentRepository get() {
    return newInstance(tokenApiProvider.get(), gsonProvider.get(), apiProvider.get());
  }
}
