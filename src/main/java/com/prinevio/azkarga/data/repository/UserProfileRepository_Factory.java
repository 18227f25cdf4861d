/*
 * Builds UserProfileRepository instances from providers for TokenApi, UserProfilesApi and Gson.
 * get() resolves all three providers on every call and passes them to newInstance, so each call
 * returns a new repository. create() wraps the providers in a factory, and newInstance() builds a
 * repository from ready dependencies.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;
import com.prinevio.azkarga.data.repository.datasource.api.UserProfilesApi;

import javax.inject.Provider;

public final class UserProfileRepository_Factory implements Provider<UserProfileRepository> {
  /**
   * Supplies the TokenApi value passed to the repository's tokenApi parameter.
   */
  private final Provider<TokenApi> oauthApiProvider;

  private final Provider<UserProfilesApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public UserProfileRepository_Factory(Provider<TokenApi> oauthApiProvider,
      Provider<UserProfilesApi> apiProvider, Provider<Gson> gsonProvider) {
    this.oauthApiProvider = oauthApiProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserProfileRepository get() {
    // The order tokenApi, api, gson follows UserProfileRepository's constructor, which places Gson
    // last unlike the sibling repositories.
    return newInstance(oauthApiProvider.get(), apiProvider.get(), gsonProvider.get());
  }

  public static UserProfileRepository_Factory create(Provider<TokenApi> oauthApiProvider,
      Provider<UserProfilesApi> apiProvider, Provider<Gson> gsonProvider) {
    return new UserProfileRepository_Factory(oauthApiProvider, apiProvider, gsonProvider);
  }

  public static UserProfileRepository newInstance(TokenApi tokenApi, UserProfilesApi api,
      Gson gson) {
    return new UserProfileRepository(tokenApi, api, gson);
  }
}
