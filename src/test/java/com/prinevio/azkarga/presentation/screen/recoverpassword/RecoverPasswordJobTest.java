package com.prinevio.azkarga.presentation.screen.recoverpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.BackendRule;
import com.prinevio.azkarga.presentation.screen.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import es.prinevio.recargaverde.R;

/** Recover the password from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RecoverPasswordJobTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    /** "Forgot password" on the login screen opens recovery; the e-mail is sent for a known account. */
    @Test
    public void recoverPasswordFromLogin() {
        backend.server.addAccount("ana@example.com", "secret");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Tap.shown(login.binding.errorText);
        assertEquals(RecoverPasswordActivity.class.getName(),
                Shadows.shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        RecoverPasswordActivity recover = Robolectric.buildActivity(RecoverPasswordActivity.class).setup().get();
        recover.binding.emailInput.setText("ana@example.com");
        Tap.shown(recover.binding.sendButton);
        BackendRule.settle(() -> recover.binding.messageText.getVisibility() == View.VISIBLE);

        assertEquals(recover.getString(R.string.recover_password_email_sent), recover.binding.messageText.getText().toString());
        assertFalse(recover.binding.sendButton.isEnabled());
        assertEquals(Collections.singletonList("ana@example.com"), backend.server.recoveryMails);
    }

    /** The form's checks: an empty or malformed e-mail is refused with the code's message; an unknown one sends nothing. */
    @Test
    public void recoveryFormChecks() {
        RecoverPasswordActivity recover = Robolectric.buildActivity(RecoverPasswordActivity.class).setup().get();
        Tap.shown(recover.binding.sendButton);
        ShadowLooper.idleMainLooper();
        assertEquals(recover.getString(R.string.recover_email_empty), String.valueOf(recover.binding.emailLayout.getError()));

        recover.binding.emailInput.setText("ana@example");
        Tap.shown(recover.binding.sendButton);
        ShadowLooper.idleMainLooper();
        assertEquals(recover.getString(R.string.recover_email_invalid), String.valueOf(recover.binding.emailLayout.getError()));

        recover.binding.emailInput.setText("nobody@example.com");
        Tap.shown(recover.binding.sendButton);
        BackendRule.settle(() -> Boolean.FALSE.equals(recover.viewModel.isLoading().getValue()));
        assertNull(recover.binding.emailLayout.getError());
        assertTrue(recover.binding.sendButton.isEnabled());
        assertEquals(View.GONE, recover.binding.messageText.getVisibility());
        assertTrue(backend.server.recoveryMails.isEmpty());
    }
}
