package com.prinevio.azkarga.presentation.screen.editprofile;

import static com.prinevio.azkarga.presentation.screen.AccountBackend.settle;
import static com.prinevio.azkarga.presentation.screen.AccountBackend.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.customviews.FinishScreenActivity;
import com.prinevio.azkarga.presentation.model.AccountManager;
import com.prinevio.azkarga.presentation.screen.AccountBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import es.prinevio.recargaverde.R;

/** B6 and B9: the signed-in user's profile screen, as the spot detail opens it to complete the fiscal data. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    private AccountBackend backend;
    private long userId;

    @Before
    public void setUp() throws Exception {
        backend = new AccountBackend();
        userId = backend.server.addAccount("ana@example.com", "secret");
        JsonObject signUp = new JsonObject();
        signUp.addProperty("userCode", "ana@example.com");
        signUp.addProperty("registerType", "Lite");
        JsonObject customer = new JsonObject();
        customer.addProperty("name", "ana");
        customer.addProperty("surname1", "Pérez");
        customer.addProperty("identificationNumber", "12345678Z");
        signUp.add("customerData", customer);
        backend.server.register(signUp);
        backend.signIn("ana@example.com", "secret");
        // The main screen hands the app its shared account holder when it starts.
        AzkargaApplication app = AzkargaApplication.getInstance();
        app.setAccountManager(new ViewModelProvider(app, app.getAppComponent().viewModelFactory()).get(AccountManager.class));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private EditProfileActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditProfileActivity.class)
                .putExtra("MODE_DATOS_FISCALES", true).putExtra("FROM_PR", true).putExtra("workflowMode", 3);
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class, intent).setup().get();
        settle(() -> profile(activity) != null && profile(activity).account != null);
        return activity;
    }

    private static AboutMeFragment profile(EditProfileActivity activity) {
        return (AboutMeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.edit_profile_container);
    }

    /** B6: the profile shows the name, document and user code the backend holds; back hands the caller its workflow. */
    @Test
    public void profileShowsTheAccountAndReturnsToTheCaller() {
        EditProfileActivity activity = open();
        AboutMeFragment fragment = profile(activity);
        settle(() -> shownTexts(fragment.requireView()).contains("12345678Z"));

        List<String> shown = shownTexts(fragment.requireView());
        assertTrue(shown.toString(), shown.contains("Ana"));
        assertTrue(shown.toString(), shown.contains("12345678Z"));
        assertTrue(shown.toString(), shown.contains(String.valueOf(userId)));

        fragment.binding.toolbar.backButton.performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        assertEquals(3, Shadows.shadowOf(activity).getResultIntent().getIntExtra("workflowMode", 0));
    }

    /** B9: cancelling the account, once confirmed, deletes it on the backend and shows the farewell screen. */
    @Test
    public void cancellingTheAccountDeletesItAndSaysGoodbye() throws Exception {
        EditProfileActivity activity = open();
        AboutMeFragment fragment = profile(activity);

        fragment.binding.cancelAccountLink.performClick();
        settle();
        DialogFragment confirm = (DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("AboutMeSuccessDialog");
        assertNotNull(confirm);
        confirm.requireView().findViewById(R.id.modalVerticalButton1).performClick();
        settle(() -> !AzkargaApplication.getInstance().isLoggedIn());

        List<String> started = new ArrayList<>();
        Intent farewell = null;
        for (Intent next; (next = Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
            if (next.getComponent().getClassName().equals(FinishScreenActivity.class.getName())) farewell = next;
        }
        assertNotNull(started.toString(), farewell);
        assertEquals(activity.getString(2131954934), farewell.getStringExtra("extra_title"));
        assertFalse(farewell.getBooleanExtra("extra_is_error", true));

        JsonObject login = new JsonObject();
        login.addProperty("userName", "ana@example.com");
        login.addProperty("password", "secret");
        assertEquals("101", backend.post("/02sice/azk/appusuario/login", null, login).get("code").getAsString());
        assertEquals("401", backend.post("/02sice/azk/appuser/getUserData", backend.token, new JsonObject()).get("code").getAsString());
        assertFalse(AzkargaApplication.getInstance().isLoggedIn());
    }
}
