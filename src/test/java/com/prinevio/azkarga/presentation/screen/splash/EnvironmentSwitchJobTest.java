package com.prinevio.azkarga.presentation.screen.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.AuthEnvironments;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.prinevio.azkarga.data.EnvironmentType;

/** The splash's environment switch points the app at another backend environment and ends the session of the old one. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentSwitchJobTest {

    @After
    public void tearDown() {
        AuthEnvironments.INSTANCE.setEnvironment(EnvironmentType.PROD);
        AzkargaApplication.getInstance().refreshEnvironment();
    }

    /** The splash with the environment picked in its spinner. */
    private static SplashActivity pick(String label) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash).getNextStartedActivity();
        String[] labels = splash.getResources().getStringArray(com.prinevio.azkarga.R.array.splash_environments);
        splash.binding.environmentSpinner.setSelection(java.util.Arrays.asList(labels).indexOf(label));
        return splash;
    }

    @Test
    public void pickedEnvironmentIsTakenAndTheOldSessionEnds() {
        AzkargaApplication app = AzkargaApplication.getInstance();
        app.setToken("token-of-production");
        app.setLoggedIn(true);
        app.setTermsAccepted(false);
        SplashActivity splash = pick("Integración");

        Tap.shown(splash.binding.loginButton);
        ShadowLooper.idleMainLooper();

        assertEquals("INTEGRACION", GeneralDataShared.getInstance(app).getEnvironment());
        assertEquals(EnvironmentType.INTG, AuthEnvironments.INSTANCE.getEnvironment());
        assertFalse(app.isLoggedIn());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void changingEnvironmentAsksForTheTermsAgainBeforeTheMainScreen() {
        AzkargaApplication app = AzkargaApplication.getInstance();
        GeneralDataShared.getInstance(app).setEnvironment("PRO");
        app.setTermsAccepted(true);
        SplashActivity splash = pick("Preproducción");

        Tap.shown(splash.binding.loginButton);
        ShadowLooper.idleMainLooper();

        assertFalse(app.isTermsAccepted());
        assertNull(shadowOf(splash).getNextStartedActivity());
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        Tap.shown(terms.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("PREPRO", GeneralDataShared.getInstance(app).getEnvironment());
    }
}
