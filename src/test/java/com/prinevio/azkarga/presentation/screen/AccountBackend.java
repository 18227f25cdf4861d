package com.prinevio.azkarga.presentation.screen;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.screen.register.signup.SignUpSecondStepFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stub.backend.BackendServer;
import unnamed.ApiModule;
import unnamed.LoadingManager;
import unnamed.SessionManager;
import unnamed.SignUpSecondStepBinding;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in as the account screens meet it: every base URL of the app points at it, the
 * session starts empty, and signIn logs an account in through the app API as the login screen does.
 */
public final class AccountBackend {

    public final BackendServer server;
    public String token;
    private final OkHttpClient http = new OkHttpClient();

    public AccountBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(ApiModule.BACKEND_URL_PROPERTY, server.url());
        SessionManager.getInstance().clear();
        LoadingManager.getInstance().hide();
    }

    public void stop() {
        // a sign-in the test left open is answered now (as signed out), not by the next test's login
        SessionManager.getInstance().clear();
        unnamed.AccountCallbackRegistry.INSTANCE.onLoginChanged(true);
        System.clearProperty(ApiModule.BACKEND_URL_PROPERTY);
        server.stop();
    }

    /** Logs the account in (appusuario/login) and hands its user id and token to the app's session, as AuthEventManager.login does. */
    public String signIn(String email, String password) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("userName", email);
        login.addProperty("password", password);
        JsonObject session = post("/02sice/azk/appusuario/login", null, login);
        token = session.get("authToken").getAsString();
        AzkargaApplication app = AzkargaApplication.getInstance();
        app.setUserId(session.get("idUsuario").getAsString());
        app.setToken(token);
        app.setLoggedIn(true);
        AzkargaApplication.getSessionManager().setTokenExpiration(String.valueOf(System.currentTimeMillis() + 3600000L));
        return token;
    }

    /** A request made outside the screen under test; answers its JSON body (empty when none). */
    public JsonObject post(String path, String bearer, JsonObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + path)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json")));
        if (bearer != null) request.header("Authorization", "Bearer " + bearer);
        try (Response response = http.newCall(request.build()).execute()) {
            String text = response.body().string();
            return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        }
    }

    /** What the user types into a text field: its input-changes stream gets the new text. */
    /** Types a name and the stand-in's address (28013, CALLE MAYOR 5, floor 1A) into the address step, each once its lookup has answered. */
    public static void fillAddress(SignUpSecondStepFragment step, String name, String surname) {
        SignUpSecondStepBinding form = step.binding;
        type(form.firstNameInput.getOnInputTextChanges(), name);
        type(form.surnameInput.getOnInputTextChanges(), surname);
        type(form.postalCodeInput.getOnInputTextChanges(), "28013");
        settle(() -> "Madrid".equals(form.municipalityInput.getUserText()));
        type(form.streetInput.getOnInputTextChanges(), "Mayor");
        settle(() -> step.streetOptions != null && step.streetOptions.contains("CALLE MAYOR"));
        type(form.streetInput.getOnInputTextChanges(), "CALLE MAYOR");
        settle(() -> step.municipalitySuggestions != null);
        type(form.estateInput.getOnInputTextChanges(), "5");
        settle(() -> step.estateSuggestions != null);
        type(form.floorInput.getOnInputTextChanges(), "1A");
    }

    public static void type(LiveData<String> inputChanges, String text) {
        ((MutableLiveData<String>) inputChanges).setValue(text);
        settle();
    }

    /**
     * Runs the main looper (with its frame clock) while the app's requests travel on its executor,
     * until the condition holds and nothing is left to run.
     */
    public static void settle(BooleanSupplier done) {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AzkargaApplication.getInstance().getAppComponent().getExecutorService();
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean() && pool.getTaskCount() == pool.getCompletedTaskCount()
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            Thread.yield();
        }
    }

    public static void settle() {
        settle(() -> true);
    }

    /** The texts a screen shows: its TextViews and what its Compose views render. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof RootForTest) collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static void collect(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) for (AnnotatedString s : text) texts.add(s.getText());
        for (SemanticsNode child : node.getChildren()) collect(child, texts);
    }
}
