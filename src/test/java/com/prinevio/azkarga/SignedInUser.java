package com.prinevio.azkarga;

import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.data.Environments;
import com.prinevio.azkarga.data.model.login.OauthAccessOrRefreshTokenResponse;
import com.prinevio.azkarga.data.model.login.OauthAccessTokenRequest;
import com.prinevio.azkarga.data.model.login.OauthAuthorizeResponse;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.presentation.model.AccountManager;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;
import stub.backend.BackendServer;
import unnamed.ApiModule;

/**
 * The backend stand-in with one signed-in user, as the app holds it after login: the token the
 * backend issued, the user's id and a session that has not expired.
 */
public final class SignedInUser {

    public final BackendServer backend;
    public final long userId;
    public final String token;
    public final Retrofit.Builder retrofit;
    public final ApiModule apis = new ApiModule();

    public SignedInUser(String email) throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(ApiModule.BACKEND_URL_PROPERTY, backend.url());
        retrofit = apis.provideRetrofitBuilder(apis.provideOkHttpClient(), apis.provideGson());
        userId = backend.addAccount(email, "secret");
        OauthApi oauth = apis.provideOauthApi(retrofit);
        String scope = "client_" + Base64.getUrlEncoder().encodeToString((email + ":secret").getBytes(StandardCharsets.UTF_8));
        Uri redirect = Uri.parse(Environments.getRedirectAuthorizeUrl());
        OauthAuthorizeResponse code = oauth.authorize("code", "client", scope, redirect, "11").execute().body();
        OauthAccessOrRefreshTokenResponse session = oauth.accessToken(
                new OauthAccessTokenRequest("authorization_code", code.getCode(), "client", redirect.toString())).execute().body();
        token = session.getAccessToken();

        AzkargaApplication app = AzkargaApplication.getInstance();
        app.setToken(token);
        app.E1(session.getRefreshToken());
        app.setLoggedIn(true);
        AzkargaApplication.getSessionManager().setUserId(String.valueOf(userId));
        AzkargaApplication.getSessionManager().setTokenExpiration(String.valueOf(System.currentTimeMillis() + 3600000L));
        // MainActivity hands the app its account manager on start; the screens opened from it read it there.
        app.setAccountManager(new ViewModelProvider(app, app.getAppComponent().viewModelFactory()).get(AccountManager.class));
    }

    /** Runs the app's background tasks and the main looper until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier condition) {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AzkargaApplication.getInstance().getAppComponent().getExecutorService();
        long deadline = System.currentTimeMillis() + 10000L;
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app");
            }
            if (pool.getCompletedTaskCount() == pool.getTaskCount()) {
                Thread.yield();
            }
            ShadowLooper.idleMainLooper();
        }
    }

    public void stop() {
        System.clearProperty(ApiModule.BACKEND_URL_PROPERTY);
        backend.stop();
    }
}
