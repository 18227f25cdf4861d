/*
 * Sends a pre-login request through RecaptchaApi with the token held by the application instance,
 * and turns the response into a Resource with parseResponsePreLogin.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.repository.datasource.api.RecaptchaApi;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class RecaptchaRepository extends Repository implements RecaptchaDataSource {

    private RecaptchaApi api;

    public RecaptchaRepository(RecaptchaApi api, Gson gson, RecaptchaManager recaptchaManager) {
        // Passes null where PollRepository passes a token API; preLogin never calls checkSession.
        super(null, gson, recaptchaManager);
        this.api = api;
    }

    @Override
    public Resource<Void> preLogin() throws IOException {
        String token = AzkargaApplication.getInstance().getRecaptchaToken();
        // A new empty map on each call; nothing is added to it before the request.
        Map<String, String> headers = new HashMap<>();
        return parseResponsePreLogin(api.preLogin(token, headers).execute());
    }
}
