/*
 * Supplies ChatbotRepository objects. get() draws one value from each of the three providers and
 * hands them to newInstance, which constructs a new repository on every call; create builds the
 * factory itself from the providers.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.ChatbotApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatbotRepository_Factory implements Factory {
  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<ChatbotApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public ChatbotRepository_Factory(Provider<OauthApi> oauthApiProvider,
      Provider<ChatbotApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChatbotRepository get() {
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static ChatbotRepository_Factory create(Provider<OauthApi> oauthApiProvider,
      Provider<ChatbotApi> apiProvider, Provider<Gson> gsonProvider) {
    return new ChatbotRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  /**
   * The constructor order here is (oauthApi, api, gson), unlike AppUserRepository's (tokenApi,
   * gson, api), so edits must keep each factory's own order.
   */
  public static ChatbotRepository newInstance(OauthApi oauthApi, ChatbotApi api, Gson gson) {
    return new ChatbotRepository(oauthApi, api, gson);
  }
}
