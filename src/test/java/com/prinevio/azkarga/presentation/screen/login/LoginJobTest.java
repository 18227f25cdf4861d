package com.prinevio.azkarga.presentation.screen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.BackendRule;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.Tap;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.splash.SplashActivity;
import com.prinevio.azkarga.presentation.model.AccountManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import es.prinevio.recargaverde.R;

/** The login screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private LoginActivity logIn(String email, String password) {
        BackendRule.mainScreenStarted();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.emailInput.setText(email);
        login.binding.passwordInput.setText(password);
        Tap.shown(login.binding.firstButton);
        return login;
    }

    /** The typed account logs in, the screen closes with OK, later calls carry the token; log out ends it. */
    @Test
    public void logInWithEmailAndPasswordThenLogOut() throws Exception {
        backend.server.addAccount("ana@example.com", "secret");
        AzkargaApplication app = AzkargaApplication.getInstance();

        LoginActivity login = logIn("Ana@example.com", "secret");
        BackendRule.settle(login::isFinishing);

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(login).getResultCode());
        String token = app.getToken();
        assertNotNull(token);
        assertTrue(app.isLoggedIn());
        assertEquals(200, backend.call("POST", "/appuser/getUserData", token, "{}"));

        AccountManager account = login.accountManager;
        account.logout();
        BackendRule.settle(() -> !app.isLoggedIn());

        assertFalse(app.isLoggedIn());
        assertNull(app.getToken());
        assertEquals(401, backend.call("POST", "/appuser/getUserData", token, "{}"));
    }

    /** Empty fields keep the button off; a wrong password is told on screen with the login error and leaves the user logged out. */
    @Test
    public void loginFormAndWrongPassword() {
        backend.server.addAccount("ana@example.com", "secret");
        BackendRule.mainScreenStarted();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.binding.firstButton.isEnabled());
        login.binding.emailInput.setText("ana@example.com");
        assertFalse(login.binding.firstButton.isEnabled());
        login.binding.passwordInput.setText("wrong");
        assertTrue(login.binding.firstButton.isEnabled());

        Tap.shown(login.binding.firstButton);
        BackendRule.settle(() -> Boolean.FALSE.equals(login.loginViewModel.isLoading().getValue()));

        assertFalse(login.isFinishing());
        assertEquals(login.getString(R.string.error_login_message), login.loginViewModel.getSnackBarMessage().getValue().getMessage());
        ArrayList<View> said = new ArrayList<>();
        login.getWindow().getDecorView().findViewsWithText(said, login.getString(R.string.error_login_message), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(said.stream().anyMatch(view -> view.isShown() && view.getGlobalVisibleRect(new Rect())));
        assertFalse(AzkargaApplication.getInstance().isLoggedIn());
        assertNull(AzkargaApplication.getInstance().getToken());
    }

    /** "Continue as guest" leaves the login screen without a session. */
    @Test
    public void continueAsGuest() {
        BackendRule.mainScreenStarted();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(login.getString(R.string.login_guest), login.binding.titleText.getText().toString());

        ShadowLooper.idleMainLooper();
        login.binding.titleText.requestRectangleOnScreen(new android.graphics.Rect(0, 0, login.binding.titleText.getWidth(), login.binding.titleText.getHeight()), true);
        Tap.shown(login.binding.titleText);

        assertTrue(login.isFinishing());
        assertTrue(AzkargaApplication.isGuestUser());
        assertFalse(AzkargaApplication.getInstance().isLoginFlag());
    }

    /** A logged-in session refreshes its token through the OAuth refresh grant: new tokens, and the new one is accepted. */
    @Test
    public void tokenRefreshReplacesTheSessionToken() throws Exception {
        backend.server.addAccount("ana@example.com", "secret");
        LoginActivity login = logIn("ana@example.com", "secret");
        BackendRule.settle(login::isFinishing);
        AzkargaApplication app = AzkargaApplication.getInstance();
        String old = app.getToken();
        String oldRefresh = AzkargaApplication.getSessionManager().getRefreshToken();

        login.loginViewModel.fetchAuthCode(null, false, false, 1);
        BackendRule.settle(() -> !old.equals(app.getToken()));

        assertNotEquals(old, app.getToken());
        assertNotEquals(oldRefresh, AzkargaApplication.getSessionManager().getRefreshToken());
        assertTrue(app.isLoggedIn());
        assertEquals(200, backend.call("POST", "/appuser/getUserData", app.getToken(), "{}"));
    }

    /** From the main screen: a guest logs in from the drawer, the main screen names the user; the drawer's log out leaves a guest, and the saved account logs in again. */
    @Test
    public void guestLogsInFromTheMainScreenThenLogsOut() throws Exception {
        backend.server.addAccount("ana@example.com", "secret");
        backend.server.register(JsonParser.parseString("{\"userCode\":\"ana@example.com\",\"customerData\":{\"identificationNumber\":\"12345678Z\",\"name\":\"ana\"}}").getAsJsonObject());
        AzkargaApplication app = AzkargaApplication.getInstance();
        GeneralDataShared data = GeneralDataShared.getInstance(app);
        data.setCountrySelectorShown(true);
        data.setOnboardingCounter(3);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, Shadows.shadowOf(splash).getNextStartedActivity()).setup().get();
            BackendRule.settle();
            assertFalse(app.isLoggedIn());
            Drawer.open(main);
            Drawer.offers(main, R.id.action_login, R.id.action_logout);

            LoginActivity login = BackendRule.loginFromDrawer(main);
            login.binding.emailInput.setText("ana@example.com");
            login.binding.passwordInput.setText("secret");
            Tap.shown(login.binding.firstButton);
            TextView name = main.findViewById(R.id.tvUserName);
            BackendRule.settle(() -> login.isFinishing() && "Ana".contentEquals(name.getText()));

            assertTrue(login.isFinishing());
            assertTrue(app.isLoggedIn());
            assertEquals("Ana", name.getText().toString());

            BackendRule.settle(); // the account's other loads (the drawer's account state) land too
            Drawer.open(main);
            Drawer.offers(main, R.id.action_logout, R.id.action_login);
            Tap.shown(main.findViewById(R.id.action_logout));
            BackendRule.settle();

            assertFalse(app.isLoggedIn());
            assertNull(app.getToken());
            assertNull(AzkargaApplication.getSessionManager().getRefreshToken());
            Drawer.open(main);
            Drawer.offers(main, R.id.action_login, R.id.action_logout);

            // the account logged in is saved: the saved-account screen logs it in again with one tap
            LoginSavedActivity saved = Robolectric.buildActivity(LoginSavedActivity.class, new Intent(app, LoginSavedActivity.class)).setup().get();
            assertEquals("welcome back, ana", saved.binding.welcomeTextView.getText().toString().toLowerCase());
            assertTrue(saved.binding.secondaryButton.isShown());
            Tap.shown(saved.binding.secondaryButton);
            BackendRule.settle(saved::isFinishing);

            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(saved).getResultCode());
            assertTrue(app.isLoggedIn());
            assertEquals(200, backend.call("POST", "/appuser/getUserData", app.getToken(), "{}"));
        } finally {
            data.setCountrySelectorShown(false);
            data.setOnboardingCounter(0);
        }
    }
}
