package com.prinevio.azkarga;

import android.os.Looper;

import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stub.backend.BackendServer;
import unnamed.ApiModule;
import unnamed.LoadingManager;
import unnamed.SessionManager;

/**
 * The backend stand-in for a job test: started on a free port before the test, with every base URL
 * of the app pointed at it, and stopped after. The session is emptied first (SessionManager and
 * LoadingManager are process-wide), so each test starts logged out, with no account saved.
 */
public class BackendRule extends ExternalResource {

    public BackendServer server;

    @Override
    protected void before() throws IOException {
        server = BackendServer.start(0);
        System.setProperty(ApiModule.BACKEND_URL_PROPERTY, server.url());
        SessionManager.getInstance().clear();
        SessionManager.getInstance().saveLoginData(null, null, null, null);
        LoadingManager.getInstance().hide();
    }

    @Override
    protected void after() {
        SessionManager.getInstance().clear();
        // a sign-in the test left open is answered now (as signed out), not by the next test's login
        unnamed.AccountCallbackRegistry.INSTANCE.onLoginChanged(true);
        System.clearProperty(ApiModule.BACKEND_URL_PROPERTY);
        server.stop();
    }

    /** Switches the stand-in's operator state (maintenance, forceUpdate, tokenSeconds, expireTokens). */
    public void state(String json) throws IOException {
        call("POST", "/stub/state", null, json);
    }

    /** Puts the stand-in's service under maintenance with this notice ({} ends it). */
    public void serviceMaintenance(String noticeJson) throws IOException {
        call("POST", "/stub/serviceMaintenance", null, noticeJson);
    }

    /** The app's account manager, one for the whole application as its screens get it. */
    public static com.prinevio.azkarga.presentation.model.AccountManager accountManager() {
        AzkargaApplication app = AzkargaApplication.getInstance();
        return new androidx.lifecycle.ViewModelProvider(app, app.getAppComponent().viewModelFactory())
                .get(com.prinevio.azkarga.presentation.model.AccountManager.class);
    }

    /** What the main screen does when it starts: it hands the application-wide account manager to the application. */
    public static void mainScreenStarted() {
        AzkargaApplication.getInstance().setAccountManager(accountManager());
    }

    /** A guest opens the main screen's drawer and taps its login: the login screen the main screen starts. */
    public static com.prinevio.azkarga.presentation.screen.login.LoginActivity loginFromDrawer(
            com.prinevio.azkarga.presentation.screen.main.MainActivity main) {
        Drawer.open(main);
        Tap.shown(main.findViewById(es.prinevio.recargaverde.R.id.action_login));
        android.content.Intent started;
        do {
            started = Shadows.shadowOf(main).getNextStartedActivity();
        } while (!started.getComponent().getClassName().endsWith(".LoginActivity"));
        return org.robolectric.Robolectric.buildActivity(com.prinevio.azkarga.presentation.screen.login.LoginActivity.class, started).setup().get();
    }

    /** Sends one request to the app API on the stand-in and gives its status. */
    public int call(String method, String path, String accessToken, String json) throws IOException {
        URL url = new URL(server.url() + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        if (accessToken != null) {
            connection.setRequestProperty("Authorization", "Bearer " + accessToken);
        }
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        connection.disconnect();
        return code;
    }

    /**
     * Runs the main looper until the condition holds: the app's tasks run on its own executor and
     * post their results to the main thread.
     */
    public static void settle(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the app's executor has no task left and the looper is idle. */
    public static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AzkargaApplication.getInstance().getAppComponent().getExecutorService();
        settle(() -> quiet(pool) && quiet(pool));
    }

    private static boolean quiet(ThreadPoolExecutor pool) {
        ShadowLooper.idleMainLooper();
        return pool.getTaskCount() == pool.getCompletedTaskCount() && Shadows.shadowOf(Looper.getMainLooper()).isIdle();
    }
}
