package com.prinevio.azkarga.presentation.screen.editprofile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.SignedInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import es.prinevio.recargaverde.R;

/** B8: a basic user who is already the utility's customer completes the profile, and the account becomes a full one. */
@RunWith(RobolectricTestRunner.class)
public class BasicToFullUserJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        JsonObject signUp = new JsonObject();
        signUp.addProperty("userCode", SignedInBackend.EMAIL);
        signUp.addProperty("registerType", "Basic");
        JsonObject customer = new JsonObject();
        customer.addProperty("name", "ana");
        customer.addProperty("surname1", "Pérez");
        customer.addProperty("identificationNumber", "12345678Z");
        signUp.add("customerData", customer);
        signed.backend.register(signUp);
        signed.backend.addUtilityCustomer("12345678Z", false);
        SignedInBackend.loadAccount();
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    @Test
    public void completingTheBasicProfileMakesTheAccountFull() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                .putExtra("MODE_DATOS_FISCALES", true).putExtra("FROM_PR", true).putExtra("workflowMode", 3);
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        AboutMeFragment profile = (AboutMeFragment) screen.getSupportFragmentManager().findFragmentById(R.id.edit_profile_container);
        // The form is built again, as after a sign-up step returns (onSignUpResult): now it knows the account is basic.
        screen.getSupportFragmentManager().beginTransaction().detach(profile).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(profile).commitNow();
        ShadowLooper.idleMainLooper();
        DialogFragment offer = (DialogFragment) profile.getParentFragmentManager().findFragmentByTag("AboutMeTransactionInCourseDialog");

        offer.requireView().findViewById(R.id.modalHorizontalButton1).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Full", signed.backend.registrations.get("12345678Z").get("registerType").getAsString());
        JsonObject user = JsonParser.parseString(signed.get("appuser/getUserData")).getAsJsonObject();
        assertEquals("APP- AZKARGA", user.get("codeProfile").getAsString());
    }
}
