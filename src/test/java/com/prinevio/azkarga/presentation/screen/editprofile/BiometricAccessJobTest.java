package com.prinevio.azkarga.presentation.screen.editprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.biometrics.BiometricManager;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.manager.GeneralDataShared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowLooper;


/** B2: the access screen manages biometric access; switching it off asks first, and a cancelled confirmation keeps it on. */
@RunWith(RobolectricTestRunner.class)
public class BiometricAccessJobTest {

    /** A device whose biometric sensor has (or has not) a finger enrolled. */
    private static void device(boolean enrolled) {
        ShadowBiometricManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(enrolled);
        sensor.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
    }

    @Test
    public void switchingOffAsksFirstAndCancellingKeepsBiometricAccess() {
        device(true);
        GeneralDataShared prefs = GeneralDataShared.getInstance(RuntimeEnvironment.getApplication());
        prefs.setBiometricEnabled(true);
        AccessToAppActivity screen = Robolectric.buildActivity(AccessToAppActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, screen.binding.biometricSection.getVisibility());
        assertTrue(screen.binding.biometricSwitch.isChecked());

        SignedInBackend.tap(screen.binding.biometricSwitch);
        DialogFragment confirm = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("DisableBiometricDialog");
        confirm.getDialog().findViewById(com.prinevio.azkarga.R.id.modalLinkButton2).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(prefs.isBiometricEnabled());
        assertTrue(screen.binding.biometricSwitch.isChecked());
    }

    @Test
    public void withoutBiometricHardwareTheSectionIsHidden() {
        ShadowBiometricManager sensor = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        sensor.setCanAuthenticate(false);
        AccessToAppActivity screen = Robolectric.buildActivity(AccessToAppActivity.class).setup().get();
        assertEquals(View.GONE, screen.binding.biometricSection.getVisibility());
    }
}
