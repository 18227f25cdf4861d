/*
 * Dagger factory for SessionMonitoringRepository. It uses a single SessionMonitoringApi provider,
 * and no OauthApi or Gson is involved. The provider is resolved each time get() runs, and the
 * resulting API object is handed to the repository constructor through newInstance().
 */
package com.prinevio.azkarga.data.repository;

import com.prinevio.azkarga.data.repository.datasource.api.SessionMonitoringApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionMonitoringRepository_Factory implements Factory {
    private final Provider<SessionMonitoringApi> apiProvider;

    public SessionMonitoringRepository_Factory(Provider<SessionMonitoringApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public SessionMonitoringRepository get() {
        // Asks the provider for an API object and builds a fresh repository from it.
        return newInstance(apiProvider.get());
    }

    public static SessionMonitoringRepository_Factory create(
            Provider<SessionMonitoringApi> apiProvider) {
        return new SessionMonitoringRepository_Factory(apiProvider);
    }

    /**
     * Code that already holds a SessionMonitoringApi can build the repository directly.
     */
    public static SessionMonitoringRepository newInstance(SessionMonitoringApi api) {
        return new SessionMonitoringRepository(api);
    }
}
