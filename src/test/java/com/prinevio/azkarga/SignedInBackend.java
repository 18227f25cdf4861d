package com.prinevio.azkarga;

import static org.junit.Assert.fail;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stub.backend.BackendServer;
import unnamed.ApiModule;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import android.content.Intent;
import android.webkit.WebView;

import com.lorlavan.tpvvinapplibrary.webviewPayment.WebViewPaymentActivity;

import example.gateway.PaymentGatewayStandIn;

/**
 * The backend stand-in with one account signed in to the app, as after login: the app holds the
 * session's token, and the app's tasks run on the calling thread so that idling the main looper
 * delivers their results.
 */
public final class SignedInBackend {

    public static final String EMAIL = "ana@example.com";
    public final BackendServer backend;
    public final String token;

    private SignedInBackend(BackendServer backend, String token) {
        this.backend = backend;
        this.token = token;
    }

    /** The body the backend answers the account's GET of the path. */
    public String get(String path) throws java.io.IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/" + path)
                .header("Authorization", "Bearer " + token).build()).execute().body().string();
    }

    /** A request of the account to the backend, outside the app (what another device or channel did). */
    public int post(String path, String json) throws java.io.IOException {
        return new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/" + path)
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute().code();
    }

    public static SignedInBackend start() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty(ApiModule.BACKEND_URL_PROPERTY, backend.url());
        backend.addAccount(EMAIL, "secret");
        String login = new OkHttpClient().newCall(new Request.Builder().url(backend.url() + "/appusuario/login")
                .post(RequestBody.create("{\"userName\":\"" + EMAIL + "\",\"password\":\"secret\"}",
                        MediaType.get("application/json"))).build()).execute().body().string();
        String token = JsonParser.parseString(login).getAsJsonObject().get("authToken").getAsString();
        AzkargaApplication app = AzkargaApplication.getInstance();
        app.setToken(token);
        app.setUserId(JsonParser.parseString(login).getAsJsonObject().get("idUsuario").getAsString());
        app.setLoggedIn(true);
        AzkargaApplication.getSessionManager().setTokenExpiration(String.valueOf(System.currentTimeMillis() + 3600000L));
        AppComponent component = app.getAppComponent();
        component.getCredentialsLoader().executor = MoreExecutors.newDirectExecutorService();
        java.lang.reflect.Field pool = AppComponent.class.getDeclaredField("executorService");
        pool.setAccessible(true);
        pool.set(component, MoreExecutors.newDirectExecutorService());
        return new SignedInBackend(backend, token);
    }

    /** The account loaded as the main screen does after login: the shared AccountManager, registered with the app, asks for the user's data. */
    public static void loadAccount() {
        AzkargaApplication app = AzkargaApplication.getInstance();
        com.prinevio.azkarga.presentation.model.AccountManager accounts = new androidx.lifecycle.ViewModelProvider(app,
                app.getAppComponent().viewModelFactory()).get(com.prinevio.azkarga.presentation.model.AccountManager.class);
        app.setAccountManager(accounts);
        accounts.getNewUserData();
        ShadowLooper.idleMainLooper();
    }

    public void stop() {
        System.clearProperty(ApiModule.BACKEND_URL_PROPERTY);
        backend.stop();
    }

    /** The app dialog on top of the screen, or null. */
    public static AppDialogCustomView dialog(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        return (AppDialogCustomView) activity.getSupportFragmentManager().findFragmentByTag(AppDialogCustomView.TAG);
    }

    /** Keeps what the gateway page's web view posts, which the test sends to the gateway as a browser would. */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        byte[] posted;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            posted = data;
        }
    }

    /** Opens the gateway page the app started, sends its form to the gateway and comes back to the app. */
    public static void payOnGatewayPage(Intent started, PaymentGatewayStandIn gateway) throws Exception {
        WebViewPaymentActivity page = Robolectric.buildActivity(WebViewPaymentActivity.class, started).setup().get();
        PostingWebView web = Shadow.extract(page.webView);
        await(() -> web.posted != null);
        web.getWebViewClient().shouldOverrideUrlLoading(page.webView, gateway.postPaymentPage(web.posted));
        page.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds (work of another thread, e.g. a web view's). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
