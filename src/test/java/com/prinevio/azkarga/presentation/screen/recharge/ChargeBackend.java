package com.prinevio.azkarga.presentation.screen.recharge;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.model.AccountManager;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stub.backend.BackendServer;
import unnamed.ApiModule;

import static org.robolectric.Shadows.shadowOf;

/** The backend stand-in with one signed-in account, as the charging screens meet it. */
public final class ChargeBackend {

    public final BackendServer server;
    public final String token;
    private final OkHttpClient http = new OkHttpClient();

    public ChargeBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(ApiModule.BACKEND_URL_PROPERTY, server.url());
        server.addAccount("eva@example.com", "secret");
        JsonObject login = new JsonObject();
        login.addProperty("userName", "eva@example.com");
        login.addProperty("password", "secret");
        JsonObject session = post("/02sice/azk/appusuario/login", null, login);
        token = session.get("authToken").getAsString();
        AzkargaApplication app = AzkargaApplication.getInstance();
        // a personal account, whatever collective or company mode an earlier test left in the app's static state
        app.clearUserData();
        app.setToken(token);
        app.setUserId(session.get("idUsuario").getAsString());
        app.setLoggedIn(true);
        AzkargaApplication.getSessionManager().setTokenExpiration(String.valueOf(System.currentTimeMillis() + 3600000L));
        // What MainActivity, under every charging screen, hands the application at its start.
        app.setAccountManager(new ViewModelProvider(app, app.getAppComponent().viewModelFactory()).get(AccountManager.class));
    }

    public void stop() {
        System.clearProperty(ApiModule.BACKEND_URL_PROPERTY);
        server.stop();
    }

    /** A request the signed-in user made earlier (e.g. from another screen). */
    public JsonObject post(String path, String bearer, JsonObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (bearer != null) request.header("Authorization", "Bearer " + bearer);
        try (Response response = http.newCall(request.build()).execute()) {
            String text = response.body().string();
            return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        }
    }

    public JsonObject call(String path, Object... keyValues) throws Exception {
        JsonObject body = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof Number) body.addProperty((String) keyValues[i], (Number) v);
            else body.addProperty((String) keyValues[i], String.valueOf(v));
        }
        return post(path, token, body);
    }

    /** The signed-in user's account data has reached the app. */
    public static boolean accountLoaded() {
        return AzkargaApplication.getInstance().getAccountManager().getNewAccount().getValue() != null;
    }

    /** Runs the main looper while the app's requests travel, until the condition holds. */
    public static void pumpUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.call());
    }
}
