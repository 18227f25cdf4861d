package com.prinevio.azkarga.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.net.Uri;

import com.prinevio.azkarga.data.model.comment.AddChargePointCommentRequest;
import com.prinevio.azkarga.data.model.comment.GetCommentsRequest;
import com.prinevio.azkarga.data.model.comment.GetCommentsResponse;
import com.prinevio.azkarga.data.model.login.OauthAccessOrRefreshTokenResponse;
import com.prinevio.azkarga.data.model.login.OauthAccessTokenRequest;
import com.prinevio.azkarga.data.model.login.OauthAuthorizeResponse;
import com.prinevio.azkarga.data.model.token.TokenRefreshRR;
import com.prinevio.azkarga.data.repository.datasource.api.AppCommentsCpApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;

import retrofit2.Response;
import retrofit2.Retrofit;
import stub.backend.BackendServer;
import unnamed.ApiModule;

/**
 * Log in, carry the token, refresh it (at the data level): the APIs are built by
 * ApiModule, whose one setting points every base URL at the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginRoundTripTest {

    private BackendServer backend;
    private OauthApi oauth;
    private TokenApi tokens;
    private AppCommentsCpApi comments;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(ApiModule.BACKEND_URL_PROPERTY, backend.url());
        ApiModule module = new ApiModule();
        Retrofit.Builder builder = module.provideRetrofitBuilder(module.provideOkHttpClient(), module.provideGson());
        oauth = module.provideOauthApi(builder);
        tokens = module.provideTokenApi(builder);
        comments = module.createAppCommentsCpApi(builder);
        backend.addAccount("ana@example.com", "secret");
    }

    @After
    public void tearDown() {
        System.clearProperty(ApiModule.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    private OauthAccessOrRefreshTokenResponse logIn(String user, String password) throws Exception {
        String scope = "client_" + Base64.getUrlEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));
        Uri redirect = Uri.parse(Environments.getRedirectAuthorizeUrl());
        Response<OauthAuthorizeResponse> authorized =
                oauth.authorize("code", "client", scope, redirect, "11").execute();
        if (!authorized.isSuccessful()) {
            return null;
        }
        return oauth.accessToken(new OauthAccessTokenRequest("authorization_code", authorized.body().getCode(), "client", redirect.toString()))
                .execute().body();
    }

    private int comment(String accessToken, long cupr) throws Exception {
        return comments.addComment("Bearer " + accessToken, new AddChargePointCommentRequest("Ana", 5, "fast", cupr)).execute().code();
    }

    @Test
    public void loginIssuesTheTokenThatLaterCallsCarry() throws Exception {
        assertEquals(null, logIn("ana@example.com", "wrong"));

        OauthAccessOrRefreshTokenResponse session = logIn("ana@example.com", "secret");
        assertNotNull(session.getAccessToken());
        assertEquals(3600L, Long.parseLong(session.getExpiresIn()));

        assertEquals(200, comment(session.getAccessToken(), 42L));
        GetCommentsRequest request = new GetCommentsRequest();
        request.setCuprId(Collections.singletonList(42L));
        GetCommentsResponse listed = comments.getCommentsNew("Bearer " + session.getAccessToken(), request).execute().body();
        assertEquals("fast", listed.getListComments().get(0).getComment());
        assertFalse(listed.getListCuprsAllowed().get(0).isAllowedToComment());

        // A call without the session's token is refused as unauthorised.
        assertEquals(401, comment("not-a-token", 43L));
    }

    @Test
    public void refreshedTokenReplacesTheOldOne() throws Exception {
        OauthAccessOrRefreshTokenResponse session = logIn("ana@example.com", "secret");
        TokenRefreshRR refresh = new TokenRefreshRR();
        refresh.setAuthToken(session.getAccessToken());
        refresh.setRefreshToken(session.getRefreshToken());

        TokenRefreshRR renewed = tokens.refreshToken(refresh).execute().body();

        assertNotEquals(session.getAccessToken(), renewed.getAuthToken());
        assertEquals(401, comment(session.getAccessToken(), 42L));
        assertEquals(200, comment(renewed.getAuthToken(), 42L));
        // A refresh token is good for one refresh only.
        assertEquals(401, tokens.refreshToken(refresh).execute().code());
    }
}
