package com.prinevio.azkarga.presentation.screen.paymentmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.fragment.app.DialogFragment;

import com.lorlavan.tpvvinapplibrary.webviewPayment.WebViewPaymentActivity;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.customviews.FinishScreenActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import example.gateway.PaymentGatewayStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ScreenConfigRegistry.Screen;

/** From the drawer, a card registered on the gateway page is stored by the backend on the gateway's notice, shown, and removed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SignedInBackend.PostingWebView.class)
public class PaymentCardJobTest {

    private SignedInBackend signed;
    private PaymentGatewayStandIn gateway;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        gateway = new PaymentGatewayStandIn("merchant-licence");
        System.setProperty("tpvv.gateway.url", gateway.url());
        signed.backend.setMerchant("merchant-licence", "999008881", "1", "978", "https://app.example/tpv");
    }

    @After
    public void tearDown() {
        gateway.stop();
        System.clearProperty("tpvv.gateway.url");
        signed.stop();
    }

    private static TextView text(View screen, int id) {
        return screen.findViewById(id);
    }

    /** The dialog the screen shows on top of the main screen. */
    private static View modal(MainActivity main) {
        ShadowLooper.idleMainLooper();
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("modal_payment_method")).requireView();
    }

    /** Opens the payment method from the drawer, adds a card and goes through the gateway page. */
    private View addCard(ActivityController<MainActivity> main) throws Exception {
        Drawer.tap(main, Screen.PAYMENTMETHOD_FRAGMENT);
        View screen = main.get().getSupportFragmentManager().findFragmentByTag(Screen.PAYMENTMETHOD_FRAGMENT.name()).requireView();
        // with no card stored, the three card links show with their texts
        assertEquals(main.get().getString(R.string.jplans_add_card), text(screen, R.id.add_card_text).getText().toString());
        assertEquals(main.get().getString(R.string.jplans_delete_card), text(screen, R.id.change_card_text).getText().toString());
        assertEquals(main.get().getString(R.string.jplans_change_card), text(screen, R.id.replace_card_button).getText().toString());

        Tap.shown(screen.findViewById(R.id.add_card_text));
        Tap.shown(modal(main.get()).findViewById(R.id.modalVerticalButton1));
        ShadowLooper.idleMainLooper();
        Intent started = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WebViewPaymentActivity.class.getName(), started.getComponent().getClassName());
        SignedInBackend.payOnGatewayPage(started, gateway);
        // back from the finish screen
        main.pause().resume();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void registersACardAndRemovesIt() throws Exception {
        gateway.acceptPayments(true);
        ActivityController<MainActivity> main = SignedInBackend.mainScreen();
        View screen = addCard(main);
        // the finish screen the accepted card led to says the card was added
        FinishScreenActivity done = Robolectric.buildActivity(FinishScreenActivity.class,
                Shadows.shadowOf(main.get()).getNextStartedActivity()).setup().get();
        assertEquals("Card added", ((TextView) done.findViewById(R.id.titleText)).getText().toString());
        assertEquals("0004", signed.backend.card(SignedInBackend.EMAIL).get("cardNumber").getAsString());
        assertEquals("**** **** **** 0004", text(screen, R.id.card_description_text).getText().toString());

        Tap.shown(screen.findViewById(R.id.change_card_text));
        // the dialog says what its Continue does: it deletes the card
        assertEquals("Delete card", text(modal(main.get()), R.id.modalTitleText).getText().toString());
        assertEquals("Do you want to delete your current card?", text(modal(main.get()), R.id.modalDescriptionText).getText().toString());
        Tap.shown(modal(main.get()).findViewById(R.id.modalLinkButton1));
        ShadowLooper.idleMainLooper();
        assertNull(signed.backend.card(SignedInBackend.EMAIL));
    }

    /** The phone turned with the help sheet open: the sheet is made again with both support numbers. */
    @Test
    public void turnedTheHelpSheetKeepsItsNumbers() {
        ActivityController<MainActivity> main = SignedInBackend.mainScreen();
        Drawer.tap(main, Screen.PAYMENTMETHOD_FRAGMENT);
        Tap.shown(main.get().getSupportFragmentManager().findFragmentByTag(Screen.PAYMENTMETHOD_FRAGMENT.name()).requireView().findViewById(R.id.need_help_button));
        String numbers = help(main.get()).getText().toString();
        main.recreate();
        assertEquals(numbers, help(main.get()).getText().toString());
    }

    /** The support numbers of the help sheet the screen shows. */
    private static TextView help(MainActivity main) {
        ShadowLooper.idleMainLooper();
        return ((PaymentMethodNeedHelpBottomSheetFragment) main.getSupportFragmentManager().findFragmentByTag("bottom_sheet_payment_method")).binding.subtitleItem;
    }

    @Test
    public void aRefusedCardIsNotStored() throws Exception {
        ActivityController<MainActivity> main = SignedInBackend.mainScreen();
        View screen = addCard(main);
        assertNull(signed.backend.card(SignedInBackend.EMAIL));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.add_card_text).getVisibility());
        // the main screen shows why the card was refused
        ArrayList<View> said = new ArrayList<>();
        main.get().getWindow().getDecorView().findViewsWithText(said, main.get().getString(R.string.payment_method_view_card_error_msg), View.FIND_VIEWS_WITH_TEXT);
        assertTrue(said.stream().anyMatch(View::isShown));
    }
}
