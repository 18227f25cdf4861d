package com.prinevio.azkarga.presentation.screen.editprofile;

import static com.prinevio.azkarga.presentation.screen.AccountBackend.fillAddress;
import static com.prinevio.azkarga.presentation.screen.AccountBackend.settle;
import static com.prinevio.azkarga.presentation.screen.AccountBackend.shownTexts;
import static com.prinevio.azkarga.presentation.screen.AccountBackend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.customviews.FinishScreenActivity;
import com.prinevio.azkarga.presentation.screen.AccountBackend;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.register.signup.SignUpActivity;
import com.prinevio.azkarga.presentation.screen.register.signup.SignUpSecondStepFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import es.prinevio.recargaverde.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ScreenConfigRegistry;
import unnamed.SignUpSecondStepBinding;

/** The signed-in user's profile screen, opened from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    private AccountBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AccountBackend();
        backend.server.addAccount("ana@example.com", "secret");
        JsonObject signUp = new JsonObject();
        signUp.addProperty("userCode", "ana@example.com");
        signUp.addProperty("registerType", "Basic");
        JsonObject customer = new JsonObject();
        customer.addProperty("name", "ana");
        customer.addProperty("surname1", "Pérez");
        customer.addProperty("identificationNumber", "12345678Z");
        signUp.add("customerData", customer);
        backend.server.register(signUp);
        backend.signIn("ana@example.com", "secret");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The main screen of the signed-in user; its drawer, opened from the Menu tab, opens the profile. */
    private static AboutMeFragment openProfile(MainActivity main) {
        settle(() -> main.accountManager.getNewAccount().getValue() != null);
        Drawer.tap(main, ScreenConfigRegistry.Screen.PROFILE_FRAGMENT);
        settle();
        return (AboutMeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_root);
    }

    /**
     * The profile shows the name, document and user code the backend holds; a basic profile completes its
     * personal data and address in the sign-up's address step, which makes the account a full one; a picture picked
     * from the avatar becomes the account's picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked picture is decoded
    public void profileShowsTheAccountCompletesItAndTakesAPicture() throws Exception {
        backend.server.addAddress("28013", "28", "Madrid", "CALLE MAYOR", "5", "1A", "ES0021000000000001AB");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        AboutMeFragment fragment = openProfile(main);
        settle(() -> shownTexts(fragment.requireView()).contains("12345678Z"));
        List<String> shown = shownTexts(fragment.requireView());
        assertTrue(shown.toString(), shown.contains("Ana"));
        assertTrue(shown.toString(), shown.contains("ana@example.com"));

        DialogFragment complete = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AboutMeTransactionInCourseDialog");
        Tap.shown(complete.requireView().findViewById(R.id.modalHorizontalButton1));
        settle();
        screen.pause();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        settle(() -> signUp.getSupportFragmentManager().findFragmentById(R.id.sign_up_container) instanceof SignUpSecondStepFragment);
        SignUpSecondStepFragment address = (SignUpSecondStepFragment) signUp.getSupportFragmentManager().findFragmentById(R.id.sign_up_container);
        SignUpSecondStepBinding form = address.binding;
        fillAddress(address, "Marta", "Gómez");
        Tap.shown(form.termsCheckbox);
        Tap.shown(form.privacyCheckbox);
        assertTrue(signUp.nextButton.isEnabled());
        Tap.shown(signUp.nextButton);
        settle(() -> signUp.getSupportFragmentManager().findFragmentByTag("SignUpSuccessRegisterDialogDialog") != null);

        JsonObject signedUp = backend.server.registrations.get("12345678Z");
        assertEquals("Full", signedUp.get("registerType").getAsString());
        assertEquals("Marta", signedUp.getAsJsonObject("customerData").get("name").getAsString());
        assertEquals("Gómez", signedUp.getAsJsonObject("customerData").get("surname1").getAsString());
        JsonObject home = signedUp.getAsJsonObject("addressData");
        // the supply point code that goes with the floor is the sign-up's own (SignUpJobTest)
        assertEquals("28013 Madrid CALLE MAYOR 5 1A", String.join(" ", home.get("postalCode").getAsString(),
                home.get("town").getAsString(), home.get("street").getAsString(), home.get("number").getAsString(),
                home.get("other").getAsString()));
        Tap.shown(((DialogFragment) signUp.getSupportFragmentManager().findFragmentByTag("SignUpSuccessRegisterDialogDialog"))
                .requireView().findViewById(R.id.modalVerticalButton1));
        assertTrue(signUp.isFinishing());
        screen.resume();
        // the profile reloads the account on its return and binds its new name to the header
        settle(() -> !fragment.awaitingNameCheck);
        assertEquals(List.of("Marta"), shownTexts(fragment.binding.profileHeader));
        assertEquals(View.GONE, fragment.binding.completeProfileBubble.getVisibility());

        Tap.shown(fragment.binding.profileHeader);
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        File picture = new File(main.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle(() -> main.getSupportFragmentManager().findFragmentByTag("AboutMeUpdateSuccessDialog") != null);
        Request stored = new Request.Builder().url(backend.server.url() + "/appuser/getProfilePicture")
                .header("Authorization", "Bearer " + backend.token).build();
        try (Response response = new OkHttpClient().newCall(stored).execute()) {
            assertTrue(response.body().bytes().length > 0);
        }
    }

    /** For a customer of the utility: the profile is completed with what the backend holds, with no form, and the account becomes a full one. */
    @Test
    public void utilityCustomerCompletesTheProfileWithoutTheForm() throws Exception {
        backend.server.addUtilityCustomer("12345678Z", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openProfile(main);
        DialogFragment complete = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AboutMeTransactionInCourseDialog");
        Tap.shown(complete.requireView().findViewById(R.id.modalHorizontalButton1));
        settle(() -> main.getSupportFragmentManager().findFragmentByTag("AboutMeSuccessDialog") != null);

        assertEquals("Full", backend.server.registrations.get("12345678Z").get("registerType").getAsString());
        assertEquals("APP- AZKARGA", backend.post("/02sice/azk/appuser/getUserData", backend.token, new JsonObject()).get("codeProfile").getAsString());
    }

    /** Cancelling the account, once confirmed, deletes it on the backend and shows the farewell screen. */
    @Test
    public void cancellingTheAccountDeletesItAndSaysGoodbye() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AboutMeFragment fragment = openProfile(activity);

        TextView link = fragment.binding.cancelAccountLink;
        link.requestRectangleOnScreen(new Rect(0, 0, link.getWidth(), link.getHeight()), true);
        Tap.shown(link);
        settle();
        DialogFragment confirm = (DialogFragment) fragment.getParentFragmentManager().findFragmentByTag("AboutMeSuccessDialog");
        assertNotNull(confirm);
        Tap.shown(confirm.requireView().findViewById(R.id.modalVerticalButton1));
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
