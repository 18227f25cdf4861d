package com.prinevio.azkarga.presentation.screen.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.BackendRule;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.model.AccountManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ScreenConfigRegistry;

/**
 * A call that the backend refuses because the session is over (401, or 403 for an expired
 * token) ends the local session and opens the login screen over the screen in front.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredJobTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private AccountManager loggedIn() {
        backend.server.addAccount("ana@example.com", "secret");
        BackendRule.mainScreenStarted();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.emailInput.setText("ana@example.com");
        login.binding.passwordInput.setText("secret");
        Tap.shown(login.binding.firstButton);
        BackendRule.settle(login::isFinishing);
        assertTrue(AzkargaApplication.getInstance().isLoggedIn());
        return login.accountManager;
    }

    private String refreshAndFollow(AccountManager account, FragmentActivity front) {
        account.refreshAccount();
        ShadowActivity shadow = Shadows.shadowOf(front);
        Intent[] next = new Intent[1];
        BackendRule.settle(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0] == null ? null : next[0].getComponent().getClassName();
    }

    /** 401: the backend no longer knows the token (closed elsewhere). */
    @Test
    public void unknownTokenSendsToLogin() throws Exception {
        AccountManager account = loggedIn();
        String token = AzkargaApplication.getInstance().getToken();
        assertEquals(200, backend.call("POST", "/appuser/userLogout", token, "{}"));
        FragmentActivity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), refreshAndFollow(account, front));
        assertFalse(AzkargaApplication.getInstance().isLoggedIn());
        assertNull(AzkargaApplication.getInstance().getToken());
    }

    /** 403: the token's time is over, on the backend and in the local session. */
    @Test
    public void expiredTokenSendsToLogin() throws Exception {
        AccountManager account = loggedIn();
        backend.state("{\"expireTokens\":true}");
        AzkargaApplication.getSessionManager().setTokenExpiration(String.valueOf(System.currentTimeMillis() - 1000L));
        FragmentActivity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), refreshAndFollow(account, front));
        assertFalse(AzkargaApplication.getInstance().isLoggedIn());
        assertNull(AzkargaApplication.getInstance().getToken());
    }

    /** The session closed elsewhere while the main screen is open: after Back from the login screen the drawer offers to log in. */
    @Test
    public void endedSessionLeavesTheDrawerSignedOut() throws Exception {
        loggedIn();
        ActivityController<MainActivity> screen = SignedInBackend.mainScreen();
        MainActivity main = screen.get();
        BackendRule.settle();
        assertEquals(200, backend.call("POST", "/appuser/userLogout", AzkargaApplication.getInstance().getToken(), "{}"));

        Drawer.tap(main, ScreenConfigRegistry.Screen.MY_DISCOUNTS_FRAGMENT);
        Intent[] next = new Intent[1];
        BackendRule.settle(() -> (next[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        screen.pause().stop();
        Robolectric.buildActivity(LoginActivity.class, next[0]).setup().get().onBackPressed();
        screen.restart().start().resume();
        BackendRule.settle();

        Drawer.open(main);
        Drawer.offers(main, R.id.action_login, R.id.action_logout);
        Drawer.offers(main, R.id.action_login, R.id.tvUserName);
    }
}
