package com.prinevio.azkarga.presentation.screen.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.customviews.FinishScreenActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.routeplanner.PlanRouteJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FormViewBinding;
import unnamed.ScreenConfigRegistry;

/** The contact form is filled and sent; support (the backend) stores the issue and the app shows it was sent. */
@RunWith(RobolectricTestRunner.class)
public class ContactJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    private static ContactUsActivity filledForm(String email) {
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        screen.binding.phoneInput.setText("Ana Pérez");
        screen.binding.emailInput.setText(email);
        return filled(screen);
    }

    private static ContactUsActivity filled(ContactUsActivity screen) {
        FormViewBinding form = screen.binding;
        form.customInput.setTextEditText("600111222");
        Tap.scrolledTo(form.countryDropDown.getSearchEditText()); // opens the reasons
        PlanRouteJobTest.pick(form.countryDropDown.findViewById(R.id.suggestionsRecyclerView), "Problem with a charge");
        form.inputField.setText("The charger in my street does not start");
        Tap.shown(form.termsCheckbox);
        return screen;
    }

    @Test
    public void sendingTheFormStoresTheIssueAndShowsItWasSent() {
        ContactUsActivity screen = filledForm("ana@example.com");
        assertTrue(screen.binding.actionButton.isEnabled());

        Tap.shown(screen.binding.actionButton);
        SignedInBackend.await(() -> signed.backend.supportMessages.size() == 1);

        JsonObject issue = signed.backend.supportMessages.get(0);
        assertEquals("ana@example.com", issue.get("userCode").getAsString());
        assertEquals("averia", issue.get("subject").getAsString());
        // the device language is not Spanish, so the Portuguese prefix is preselected
        assertEquals("0351600111222", issue.get("phoneNumber").getAsString());
        assertTrue(issue.get("description").getAsString().startsWith("The charger in my street does not start"));
        SignedInBackend.await(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        Intent done = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(FinishScreenActivity.class.getName(), done.getComponent().getClassName());
    }

    /** Opened from the drawer, the form shows the signed-up account's e-mail, locked, and sends the issue with it. */
    @Test
    public void theSignedInUsersEmailIsShownAndSent() {
        signed.backend.register(JsonParser.parseString("{\"userCode\":\"" + SignedInBackend.EMAIL
                + "\",\"customerData\":{\"identificationNumber\":\"12345678Z\",\"name\":\"ana\"}}").getAsJsonObject());
        MainActivity main = SignedInBackend.mainScreen().get();
        Drawer.tap(main, ScreenConfigRegistry.Screen.CONTACT_FRAGMENT);
        ContactUsActivity screen = Robolectric.buildActivity(ContactUsActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        SignedInBackend.await(() -> screen.binding.emailInput.length() > 0);
        assertEquals(SignedInBackend.EMAIL, screen.binding.emailInput.getText().toString());
        assertFalse(screen.binding.emailInput.isEnabled());

        Tap.shown(filled(screen).binding.actionButton);
        SignedInBackend.await(() -> signed.backend.supportMessages.size() == 1);
        assertEquals(SignedInBackend.EMAIL, signed.backend.supportMessages.get(0).get("userCode").getAsString());
    }

    @Test
    public void anInvalidEmailIsShownAndNothingIsSent() {
        ContactUsActivity screen = filledForm("ana-at-example");
        Tap.shown(screen.binding.actionButton);
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, screen.binding.hintOneText.getVisibility());
        assertEquals(screen.getString(R.string.invalid_value_error), screen.binding.hintOneText.getText().toString());
        assertTrue(signed.backend.supportMessages.isEmpty());
        assertFalse(screen.isFinishing());
    }
}
