package com.prinevio.azkarga.presentation.screen.updateversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.BackendRule;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.login.LoginActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.updateversion.dialog.ForceUpdateDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import es.prinevio.recargaverde.R;

/** The backend refuses this version of the app (HTTP 405). */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateJobTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** At start the main screen asks for the update in a dialog that can't be dismissed; Update opens the store listing. */
    @Test
    public void startAsksForTheForcedUpdate() throws Exception {
        backend.state("{\"forceUpdate\":true}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendRule.settle(() -> main.getSupportFragmentManager().findFragmentByTag(ForceUpdateDialogFragment.TAG) != null);

        ForceUpdateDialogFragment dialog = (ForceUpdateDialogFragment) main.getSupportFragmentManager().findFragmentByTag(ForceUpdateDialogFragment.TAG);
        assertNotNull(dialog);
        assertFalse(dialog.isCancelable());
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertEquals(main.getString(R.string.update_app), ((TextView) shown.findViewById(android.R.id.message)).getText().toString());

        Tap.shown(shown.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        // the app stays blocked behind the dialog
        assertTrue(shown.isShowing());
        ShadowApplication shadow = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Intent started;
        do {
            started = shadow.getNextStartedActivity();
        } while (started != null && !Intent.ACTION_VIEW.equals(started.getAction()));
        assertNotNull(started);
        assertEquals("market://details?id=es.prinevio.recargaverde", started.getDataString());
    }

    /** A login from the drawer while the backend refuses this version asks for the update on the login screen. */
    @Test
    public void aLoginRefusedWith405AsksForTheUpdate() throws Exception {
        backend.server.addAccount("ana@example.com", "secret");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackendRule.settle();
        LoginActivity login = BackendRule.loginFromDrawer(main);
        backend.state("{\"forceUpdate\":true}");
        login.binding.emailInput.setText("ana@example.com");
        login.binding.passwordInput.setText("secret");
        Tap.shown(login.binding.firstButton);
        BackendRule.settle(() -> login.getSupportFragmentManager().findFragmentByTag(ForceUpdateDialogFragment.TAG) != null);

        assertNotNull(login.getSupportFragmentManager().findFragmentByTag(ForceUpdateDialogFragment.TAG));
        assertFalse(AzkargaApplication.getInstance().isLoggedIn());
    }

    /** The start-up cache check through the repository: 405 asks for the update, a served answer withdraws it. */
    @Test
    public void status405AsksForTheUpdate() throws Exception {
        backend.state("{\"forceUpdate\":true}");
        AccountManager account = BackendRule.accountManager();
        account.getCacheData();
        BackendRule.settle(() -> account.getShowPopupForceVersion().getValue() != null);
        assertEquals(Boolean.TRUE, account.getShowPopupForceVersion().getValue());

        backend.state("{\"forceUpdate\":false}");
        account.getCacheData();
        BackendRule.settle(() -> Boolean.FALSE.equals(account.getShowPopupForceVersion().getValue()));
        assertEquals(Boolean.FALSE, account.getShowPopupForceVersion().getValue());
    }
}
