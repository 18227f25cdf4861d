/*
 * Posts a reCAPTCHA token, sent in the g-recaptcha header with a string map body, to the pre-login
 * endpoint; only the HTTP status comes back.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface RecaptchaApi {
    @POST("app/recaptcha/prelogin")
    Call<Void> preLogin(@Header("g-recaptcha") String token, @Body HashMap<String, String> version);
}
