package com.prinevio.azkarga.presentation.screen.editprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.recoverpassword.RecoverPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLooper;

/** The access screen manages biometric access; switching it off asks first, and a cancelled confirmation keeps it on. */
@RunWith(RobolectricTestRunner.class)
public class BiometricAccessJobTest {

    /** A device whose biometric sensor has (or has not) a finger enrolled. */
    private static void device(boolean enrolled) {
        ShadowBiometricManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(enrolled);
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    /** From the main screen: its profile button opens the profile, whose access row opens the access screen. */
    @Test
    public void switchingOffAsksFirstAndCancellingKeepsBiometricAccess() throws Exception {
        device(true);
        GeneralDataShared prefs = GeneralDataShared.getInstance(RuntimeEnvironment.getApplication());
        prefs.setBiometricEnabled(true);
        SignedInBackend user = SignedInBackend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Tap.shown(main.binding.profileButton);
        ShadowLooper.idleMainLooper();
        SignedInBackend.tap(((AboutMeFragment) main.getSupportFragmentManager().findFragmentByTag("PROFILE_FRAGMENT")).binding.accessItem);
        Intent started;
        do {
            started = Shadows.shadowOf(main).getNextStartedActivity();
        } while (!AccessToAppActivity.class.getName().equals(started.getComponent().getClassName()));
        AccessToAppActivity screen = Robolectric.buildActivity(AccessToAppActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        user.stop();
        assertEquals(View.VISIBLE, screen.binding.biometricSection.getVisibility());
        assertTrue(screen.binding.biometricSwitch.isChecked());

        SignedInBackend.tap(screen.binding.biometricSwitch);
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DisableBiometricDialog");
        Tap.shown(confirm.getDialog().findViewById(com.prinevio.azkarga.R.id.modalLinkButton2));
        ShadowLooper.idleMainLooper();

        assertTrue(prefs.isBiometricEnabled());
        assertTrue(screen.binding.biometricSwitch.isChecked());

        // the password row opens the password change again after the user came back from it
        for (int visit = 0; visit < 2; visit++) {
            SignedInBackend.tap(screen.binding.changePassItem);
            ShadowActivity.IntentForResult change = Shadows.shadowOf(screen).getNextStartedActivityForResult();
            assertEquals(RecoverPasswordActivity.class.getName(), change.intent.getComponent().getClassName());
            Shadows.shadowOf(screen).receiveResult(change.intent, Activity.RESULT_CANCELED, null);
        }
    }

    @Test
    public void withoutBiometricHardwareTheSectionIsHidden() {
        ShadowBiometricManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(false);
        AccessToAppActivity screen = Robolectric.buildActivity(AccessToAppActivity.class).setup().get();
        assertEquals(View.GONE, screen.binding.biometricSection.getVisibility());
    }
}
