package com.prinevio.azkarga.presentation.screen.register.signup;

import static com.prinevio.azkarga.presentation.screen.AccountBackend.fillAddress;
import static com.prinevio.azkarga.presentation.screen.AccountBackend.settle;
import static com.prinevio.azkarga.presentation.screen.AccountBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.BackendRule;
import com.prinevio.azkarga.presentation.screen.AccountBackend;
import com.prinevio.azkarga.presentation.screen.login.LoginActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;


/** Signing up from the login screen, identity step then address step, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {

    private AccountBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AccountBackend();
        backend.server.addCountry("ES", "España");
        backend.server.addCountry("PT", "Portugal");
        backend.server.addAddress("28013", "28", "Madrid", "CALLE MAYOR", "5", "1A", "ES0021000000000001AB");
        SignUpFirstStepFragment.resetFlags();
        SignUpSecondStepFragment.resetFlags();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The screen as LoginActivity starts it for a new user. */
    private SignUpActivity open() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class)).setup().get();
        settle(() -> activity.shownStep == 1 && step(activity) != null && step(activity).getView() != null);
        return activity;
    }

    private static Fragment step(SignUpActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(es.prinevio.recargaverde.R.id.sign_up_container);
    }

    private static void fillIdentity(SignUpActivity activity, String email, String document) {
        fillIdentity(activity, email, R.string.dni, document);
    }

    private static void fillIdentity(SignUpActivity activity, String email, int documentType, String document) {
        SignUpFirstStepFragment first = (SignUpFirstStepFragment) step(activity);
        type(first.binding.userCodeInput.getOnInputTextChanges(), email);
        type(first.binding.documentTypeInput.getOnInputTextChanges(), first.getString(documentType));
        type(first.binding.identityInput.getOnInputTextChanges(), document);
        Tap.shown(first.binding.generalCondCheckbox);
        Tap.shown(first.binding.over18Checkbox);
    }

    private static SignUpSecondStepFragment toAddressStep(SignUpActivity activity, String email, String document) {
        fillIdentity(activity, email, document);
        Tap.shown(activity.nextButton);
        settle(() -> activity.shownStep == 2 && step(activity) != null && step(activity).getView() != null);
        return (SignUpSecondStepFragment) step(activity);
    }

    private static String dialogMessage(SignUpActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", dialog);
        View description = dialog.requireView().findViewById(es.prinevio.recargaverde.R.id.modalDescriptionText);
        return ((TextView) description).getText().toString();
    }

    /** From the main screen: a guest opens the login from the drawer and signs up; a wrong document is corrected on the way; the last dialog asks to confirm the e-mail. */
    @Test
    public void signUpRegistersIdentityAndAddress() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        LoginActivity login = BackendRule.loginFromDrawer(main);
        Tap.shown(login.binding.secondButton);
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class, Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
        settle(() -> activity.shownStep == 1 && step(activity) != null && step(activity).getView() != null);
        fillIdentity(activity, "ana@example.com", "12345678A");
        Tap.shown(activity.nextButton);
        settle();
        type(((SignUpFirstStepFragment) step(activity)).binding.identityInput.getOnInputTextChanges(), "12345678Z");
        Tap.shown(activity.nextButton);
        settle(() -> activity.shownStep == 2 && step(activity) != null && step(activity).getView() != null);
        SignUpSecondStepFragment second = (SignUpSecondStepFragment) step(activity);

        fillAddress(second, "Ana", "Pérez");
        settle(() -> second.oriCupsCodes != null && !second.oriCupsCodes.isEmpty());

        Tap.shown(activity.nextButton);
        settle(() -> activity.getSupportFragmentManager().findFragmentByTag("SignUpSecondStepDialog") != null);

        JsonObject stored = backend.server.registrations.get("12345678Z");
        assertEquals("ana@example.com", stored.get("userCode").getAsString());
        assertEquals("Lite", stored.get("registerType").getAsString());
        JsonObject customer = stored.getAsJsonObject("customerData");
        assertEquals("Ana", customer.get("name").getAsString());
        assertEquals("Pérez", customer.get("surname1").getAsString());
        JsonObject address = stored.getAsJsonObject("addressData");
        assertEquals("28013", address.get("postalCode").getAsString());
        assertEquals("Madrid", address.get("town").getAsString());
        assertEquals("CALLE MAYOR", address.get("street").getAsString());
        assertEquals("5", address.get("number").getAsString());
        assertEquals("1A", address.get("other").getAsString());
        assertEquals("ES0021000000000001AB", address.get("cups").getAsString());
        assertTrue(dialogMessage(activity, "SignUpSecondStepDialog").contains("ana@example.com"));
        // the identity step's consents reached the DMP through the tracker the main screen set up
        settle(() -> backend.server.consents.containsKey("YOUR_DMP_UUID"));
        Map<String, String> consent = backend.server.consents.get("YOUR_DMP_UUID");
        assertEquals("gdpr", consent.get("pr"));
        assertEquals("1", consent.get("dc"));
        assertEquals("0", consent.get("tg"));
    }

    /** A postal code shared by two towns: after the town is picked from the list, its street, number and floor load and the sign-up stores that address. */
    @Test
    public void postalCodeOfTwoTownsLeadsOnToTheAddress() {
        backend.server.addAddress("28600", "28", "Aldea del Fresno", "CALLE REAL", "3", "2B", "ES0021000000000002CD");
        backend.server.addAddress("28600", "28", "Navalcarnero", "CALLE MAYOR", "7", "1A", "ES0021000000000003EF");
        SignUpActivity activity = open();
        SignUpSecondStepFragment second = toAddressStep(activity, "ana@example.com", "12345678Z");
        type(second.binding.firstNameInput.getOnInputTextChanges(), "Ana");
        type(second.binding.surnameInput.getOnInputTextChanges(), "Pérez");
        type(second.binding.postalCodeInput.getOnInputTextChanges(), "28600");
        settle(() -> second.binding.municipalityInput.getModel().getMappedSuggestions().size() == 2);
        type(second.binding.municipalityInput.getOnInputTextChanges(), "Aldea del Fresno");
        type(second.binding.streetInput.getOnInputTextChanges(), "Real");
        settle(() -> second.streetOptions != null && second.streetOptions.contains("CALLE REAL"));
        type(second.binding.streetInput.getOnInputTextChanges(), "CALLE REAL");
        settle(() -> second.municipalitySuggestions != null);
        type(second.binding.estateInput.getOnInputTextChanges(), "3");
        settle(() -> second.estateSuggestions != null);
        type(second.binding.floorInput.getOnInputTextChanges(), "2B");
        settle(() -> second.oriCupsCodes != null && !second.oriCupsCodes.isEmpty());

        Tap.shown(activity.nextButton);
        settle(() -> backend.server.registrations.containsKey("12345678Z"));

        JsonObject address = backend.server.registrations.get("12345678Z").getAsJsonObject("addressData");
        assertEquals("Aldea del Fresno", address.get("town").getAsString());
        assertEquals("CALLE REAL", address.get("street").getAsString());
        assertEquals("3", address.get("number").getAsString());
        assertEquals("2B", address.get("other").getAsString());
        assertEquals("ES0021000000000002CD", address.get("cups").getAsString());
    }

    /** The identity step refuses an empty or malformed e-mail and a DNI whose letter is wrong, with the form's messages. */
    @Test
    public void identityStepRefusesEmptyEmailAndWrongDni() {
        SignUpActivity activity = open();
        SignUpFirstStepFragment first = (SignUpFirstStepFragment) step(activity);
        fillIdentity(activity, "", "12345678A");
        Tap.shown(activity.nextButton);
        settle();

        assertEquals("This field is required", first.binding.userCodeInput.getModel().getHelper());
        assertTrue(first.binding.userCodeInput.hasError());
        assertEquals("The DNI is not valid", first.binding.identityInput.getModel().getHelper());
        assertTrue(first.binding.identityInput.hasError());

        type(first.binding.userCodeInput.getOnInputTextChanges(), "ana@");
        type(first.binding.identityInput.getOnInputTextChanges(), "12345678Z");
        Tap.shown(activity.nextButton);
        settle();
        assertEquals(first.getString(R.string.register_email_error), first.binding.userCodeInput.getModel().getHelper());

        assertEquals(1, activity.shownStep);
        assertTrue(backend.server.registrations.isEmpty());
    }

    /** A document that signed up before is not registered again: the user is told the account exists. */
    @Test
    public void documentSignedUpBeforeIsToldTheAccountExists() {
        JsonObject earlier = new JsonObject();
        earlier.addProperty("userCode", "ana@example.com");
        JsonObject customer = new JsonObject();
        customer.addProperty("identificationNumber", "12345678Z");
        earlier.add("customerData", customer);
        backend.server.register(earlier);

        SignUpActivity activity = open();
        fillIdentity(activity, "other@example.com", "12345678Z");
        Tap.shown(activity.nextButton);
        settle(() -> activity.getSupportFragmentManager().findFragmentByTag("SignUpFirstStepDialog") != null);

        assertEquals(activity.getString(R.string.register_registerlogin_duplicate_msgalreadyexists_txt),
                dialogMessage(activity, "SignUpFirstStepDialog"));
        assertEquals(1, activity.shownStep);
        assertEquals(1, backend.server.registrations.size());
    }

    /** The address step asks for the missing name and a five-figure postal code before registering. */
    @Test
    public void addressStepRefusesMissingNameAndShortPostalCode() {
        SignUpActivity activity = open();
        SignUpSecondStepFragment second = toAddressStep(activity, "ana@example.com", "12345678Z");
        type(second.binding.surnameInput.getOnInputTextChanges(), "Pérez");
        type(second.binding.postalCodeInput.getOnInputTextChanges(), "2801");

        Tap.shown(activity.nextButton);
        settle();

        assertEquals(second.getString(R.string.field_required_warning), second.binding.firstNameInput.getModel().getHelper());
        assertEquals(second.getString(R.string.user_name_no_digits_error), second.binding.postalCodeInput.getModel().getHelper());
        assertTrue(backend.server.registrations.isEmpty());
    }

    /** A foreign resident picks the NIE type and enters a valid NIE: the identity step takes it and goes on to the address. */
    @Test
    public void validNieLeadsOnToTheAddress() {
        SignUpActivity activity = open();
        fillIdentity(activity, "ana@example.com", R.string.nie, "X1234567L");
        Tap.shown(activity.nextButton);
        settle(() -> activity.shownStep == 2 && step(activity) != null && step(activity).getView() != null);

        assertEquals(2, activity.shownStep);
    }

    /** A company picks the CIF type and enters a valid CIF: no issuing country is asked, and the identity step goes on to the address. */
    @Test
    public void validCifLeadsOnToTheAddress() {
        SignUpActivity activity = open();
        fillIdentity(activity, "info@example.com", R.string.cif, "A58818501");
        Tap.shown(activity.nextButton);
        settle(() -> activity.shownStep == 2 && step(activity) != null && step(activity).getView() != null);

        assertEquals(2, activity.shownStep);
    }
}
