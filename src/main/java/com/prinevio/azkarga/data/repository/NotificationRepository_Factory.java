/*
 * Supplies NotificationRepository instances to Dagger. It takes an OauthApi, a NotificationApi and
 * a Gson from their providers, and the repository passes the OauthApi and Gson on to its
 * Repository base. create builds the factory from providers, and newInstance builds a repository
 * from values already resolved.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.NotificationApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<OauthApi> tokenApiProvider;

  private final Provider<NotificationApi> notificationApiProvider;

  private final Provider<Gson> gsonProvider;

  public NotificationRepository_Factory(Provider<OauthApi> tokenApiProvider,
      Provider<NotificationApi> notificationApiProvider, Provider<Gson> gsonProvider) {
    this.tokenApiProvider = tokenApiProvider;
    this.notificationApiProvider = notificationApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NotificationRepository get() {
    // Every call reads all three providers again and builds a new repository, so whether the APIs
    // and the Gson are shared between repositories depends only on the providers' scope.
    return newInstance(tokenApiProvider.get(), notificationApiProvider.get(), gsonProvider.get());
  }

  public static NotificationRepository_Factory create(Provider<OauthApi> tokenApiProvider,
      Provider<NotificationApi> notificationApiProvider, Provider<Gson> gsonProvider) {
    return new NotificationRepository_Factory(tokenApiProvider, notificationApiProvider, gsonProvider);
  }

  public static NotificationRepository newInstance(OauthApi tokenApi,
      NotificationApi notificationApi, Gson gson) {
    return new NotificationRepository(tokenApi, notificationApi, gson);
  }
}
