package com.prinevio.azkarga;

import static org.junit.Assert.fail;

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
import android.app.Dialog;
import android.os.Looper;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.presentation.customviews.appdialogcustom.AppDialogCustomView;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import android.content.Intent;
import android.webkit.WebView;
import com.lorlavan.tpvvinapplibrary.webviewPayment.WebViewPaymentActivity;
import example.gateway.PaymentGatewayStandIn;
import org.robolectric.android.controller.ActivityController;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.manager.GeneralDataShared;
import unnamed.CacheDataStore;
import unnamed.ScreenConfigRegistry;
import androidx.recyclerview.widget.RecyclerView;
import unnamed.ActivityListAdapter;
import android.view.ViewGroup;
import android.view.View;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;


/**
 * The backend stand-in with one signed-in user, as the app holds it after login: the token the
 * backend issued, the user's id and a session that has not expired.
 */
public final class SignedInBackend {

    public final BackendServer backend;
    public final long userId;
    public final String token;
    public final Retrofit.Builder retrofit;
    public final ApiModule apis = new ApiModule();

    public SignedInBackend(String email) throws Exception {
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
        app.setRefreshToken(session.getRefreshToken());
        app.setLoggedIn(true);
        AzkargaApplication.getSessionManager().setUserId(String.valueOf(userId));
        AzkargaApplication.getSessionManager().setTokenExpiration(String.valueOf(System.currentTimeMillis() + 3600000L));
        // MainActivity hands the app its account manager on start; the screens opened from it read it there.
        app.setAccountManager(new ViewModelProvider(app, app.getAppComponent().viewModelFactory()).get(AccountManager.class));
    }

    /** Runs the app's background tasks and the main looper until the condition holds (at most 10 s). */
    public static void await(BooleanSupplier condition) {
        Object executor = AzkargaApplication.getInstance().getAppComponent().getExecutorService();
        // start() runs the app's tasks in place; only a pool has tasks to wait for
        ThreadPoolExecutor pool = executor instanceof ThreadPoolExecutor ? (ThreadPoolExecutor) executor : null;
        long deadline = System.currentTimeMillis() + 10000L;
        ShadowLooper.idleMainLooper();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app");
            }
            if (pool == null || pool.getCompletedTaskCount() == pool.getTaskCount()) {
                Thread.yield();
            }
            ShadowLooper.idleMainLooper();
        }
    }

    public static final String EMAIL = "ana@example.com";

    private SignedInBackend(BackendServer backend, String token, long userId) {
        this.backend = backend;
        this.token = token;
        this.userId = userId;
        this.retrofit = apis.provideRetrofitBuilder(apis.provideOkHttpClient(), apis.provideGson());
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
        app.setAccountManager(new ViewModelProvider(app, app.getAppComponent().viewModelFactory()).get(AccountManager.class));
        AppComponent component = app.getAppComponent();
        component.getCredentialsLoader().executor = MoreExecutors.newDirectExecutorService();
        java.lang.reflect.Field pool = AppComponent.class.getDeclaredField("executorService");
        pool.setAccessible(true);
        pool.set(component, MoreExecutors.newDirectExecutorService());
        return new SignedInBackend(backend, token, JsonParser.parseString(login).getAsJsonObject().get("idUsuario").getAsLong());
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
        // the account mode (collective, company plan) is kept in static fields, which outlive this test's app
        AzkargaApplication.getInstance().clearUserData();
    }

    /** The app dialog on top of the screen, or null. */
    public static AppDialogCustomView dialog(FragmentActivity activity) {
        ShadowLooper.idleMainLooper();
        return (AppDialogCustomView) activity.getSupportFragmentManager().findFragmentByTag(AppDialogCustomView.TAG);
    }

    /** The main screen as a returning user opens it: the country (Spain) and the onboarding were done on an earlier run. */
    public static ActivityController<MainActivity> mainScreen() {
        GeneralDataShared data = GeneralDataShared.getInstance(AzkargaApplication.getAppContext());
        data.setCountrySelectorShown(true);
        data.setOnboardingCounter(3);
        CacheDataStore.getInstance(AzkargaApplication.getAppContext()).setSocietyId(1);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** What a tap on a Compose view does: the click action of its first clickable node. */
    public static void tap(View composeView) {
        SemanticsNode node = clickable(((RootForTest)
                ((ViewGroup) composeView).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode());
        SemanticsConfigurationKt.getOrNull(node.getConfig(),
                SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper();
    }

    private static SemanticsNode clickable(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child);
            if (found != null) return found;
        }
        return null;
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

    /** Opens the gateway page the app started, sends its form to the gateway with the card the user types and comes back to the app. */
    public static void payOnGatewayPage(Intent started, PaymentGatewayStandIn gateway) throws Exception {
        WebViewPaymentActivity page = Robolectric.buildActivity(WebViewPaymentActivity.class, started).setup().get();
        PostingWebView web = Shadow.extract(page.webView);
        awaitWeb(() -> web.posted != null);
        web.getWebViewClient().shouldOverrideUrlLoading(page.webView, gateway.postPaymentPage(web.posted, "4548812049400004"));
        page.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds (work of another thread, e.g. a web view's). */
    private static void awaitWeb(BooleanSupplier done) throws InterruptedException {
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
