/*
 * Provides RecaptchaRepository instances for dependency injection, keeping a Provider for each
 * constructor argument. get() reads the API, Gson and recaptcha manager from their providers and
 * hands them to newInstance, so every call yields a new repository.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.RecaptchaApi;

import javax.inject.Provider;

public final class RecaptchaRepository_Factory implements Provider<RecaptchaRepository> {

    private final Provider<RecaptchaApi> apiProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<RecaptchaManager> recaptchaManagerProvider;

    @Override
    public RecaptchaRepository get() {
        // The providers' get() runs on each call, in the constructor's argument order: API, Gson,
        // then manager.
        return newInstance(apiProvider.get(), gsonProvider.get(), recaptchaManagerProvider.get());
    }

    public RecaptchaRepository_Factory(Provider<RecaptchaApi> apiProvider, Provider<Gson> gsonProvider, Provider<RecaptchaManager> recaptchaManagerProvider) {
        this.apiProvider = apiProvider;
        this.gsonProvider = gsonProvider;
        this.recaptchaManagerProvider = recaptchaManagerProvider;
    }

    /**
     * Static entry point that only wraps the constructor; it does no checks on the providers, so a
     * null one fails later, inside get().
     */
    public static RecaptchaRepository_Factory create(Provider<RecaptchaApi> apiProvider, Provider<Gson> gsonProvider, Provider<RecaptchaManager> recaptchaManagerProvider) {
        return new RecaptchaRepository_Factory(apiProvider, gsonProvider, recaptchaManagerProvider);
    }

    public static RecaptchaRepository newInstance(RecaptchaApi api, Gson gson, RecaptchaManager recaptchaManager) {
        return new RecaptchaRepository(api, gson, recaptchaManager);
    }
}
