/*
 * Supplies PollRepository instances for dependency injection by holding one Provider for each
 * constructor argument. get() takes a value from each provider and passes them, in constructor
 * order, to newInstance, which calls the constructor, so each call builds a new PollRepository.
 * create and newInstance are static shortcuts for building the factory and the repository
 * directly.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.PollApi;

import javax.inject.Provider;

public final class PollRepository_Factory implements Provider<PollRepository> {

    private final Provider<OauthApi> tokenApiProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<PollApi> apiProvider;
    private final Provider<RecaptchaManager> recaptchaManagerProvider;

    @Override
    public PollRepository get() {
        // Each provider's get() is called again on every call, so whether the dependencies are
        // shared between repositories depends on how those providers are scoped.
        return newInstance(tokenApiProvider.get(),
                gsonProvider.get(),
                apiProvider.get(),
                recaptchaManagerProvider.get());
    }

    public PollRepository_Factory(Provider<OauthApi> tokenApiProvider, Provider<Gson> gsonProvider, Provider<PollApi> apiProvider, Provider<RecaptchaManager> recaptchaManagerProvider) {
        this.tokenApiProvider = tokenApiProvider;
        this.gsonProvider = gsonProvider;
        this.apiProvider = apiProvider;
        this.recaptchaManagerProvider = recaptchaManagerProvider;
    }

    /**
     * Only wraps the constructor and does no checks, so a null provider fails later, inside get().
     */
    public static PollRepository_Factory create(Provider<OauthApi> tokenApiProvider, Provider<Gson> gsonProvider, Provider<PollApi> apiProvider, Provider<RecaptchaManager> recaptchaManagerProvider) {
        return new PollRepository_Factory(tokenApiProvider, gsonProvider, apiProvider, recaptchaManagerProvider);
    }

    public static PollRepository newInstance(OauthApi tokenApi, Gson gson, PollApi api, RecaptchaManager recaptchaManager) {
        return new PollRepository(tokenApi, gson, api, recaptchaManager);
    }
}
