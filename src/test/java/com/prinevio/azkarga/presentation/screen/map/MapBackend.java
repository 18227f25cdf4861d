package com.prinevio.azkarga.presentation.screen.map;

import static org.junit.Assert.fail;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.AppComponent;
import com.prinevio.azkarga.AzkargaApplication;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.Shadows;

import stub.backend.BackendServer;
import unnamed.ApiModule;

/**
 * The backend stand-in with one account signed in to the app, as after login; the app's tasks run on
 * the calling thread so that idling the main looper delivers their results.
 */
public final class MapBackend {

    public final BackendServer backend;
    public final String token;

    private MapBackend(BackendServer backend, String token) {
        this.backend = backend;
        this.token = token;
    }

    public static MapBackend signIn() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty(ApiModule.BACKEND_URL_PROPERTY, backend.url());
        backend.addAccount("ana@example.com", "secret");
        MapBackend signed = new MapBackend(backend, null);
        JsonObject login = JsonParser.parseString(signed.post(null, "appusuario/login",
                "{\"userName\":\"ana@example.com\",\"password\":\"secret\"}")).getAsJsonObject();
        AzkargaApplication app = AzkargaApplication.getInstance();
        app.setToken(login.get("authToken").getAsString());
        app.setUserId(login.get("idUsuario").getAsString());
        app.setLoggedIn(true);
        AzkargaApplication.getSessionManager().setTokenExpiration(String.valueOf(System.currentTimeMillis() + 3600000L));
        AppComponent component = app.getAppComponent();
        component.getCredentialsLoader().executor = MoreExecutors.newDirectExecutorService();
        java.lang.reflect.Field pool = AppComponent.class.getDeclaredField("executorService");
        pool.setAccessible(true);
        pool.set(component, MoreExecutors.newDirectExecutorService());
        return new MapBackend(backend, login.get("authToken").getAsString());
    }

    /** A request of the signed-in account made outside this screen (e.g. from the spot detail). */
    public String post(String token, String path, String json) throws java.io.IOException {
        Request.Builder request = new Request.Builder().url(backend.url() + "/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return new OkHttpClient().newCall(request.build()).execute().body().string();
    }

    public String post(String path, String json) throws java.io.IOException {
        return post(token, path, json);
    }

    public String get(String path) throws java.io.IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/" + path)
                .header("Authorization", "Bearer " + token).build()).execute().body().string();
    }

    public void stop() {
        System.clearProperty(ApiModule.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    /** Idles the main looper until the condition holds (the backend answers on its own thread). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The fragment of this type among the given ones (a screen's, or a sheet's tabs). */
    public static <T extends Fragment> T child(java.util.List<Fragment> fragments, Class<T> type) {
        return type.cast(fragments.stream().filter(type::isInstance).findFirst().orElse(null));
    }

    /** The next screen of this type the activity started, past others it started first (e.g. the first run's country choice). */
    public static android.content.Intent started(android.app.Activity activity, Class<?> type) throws InterruptedException {
        android.content.Intent[] found = new android.content.Intent[1];
        await(() -> {
            for (android.content.Intent next; found[0] == null && (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
