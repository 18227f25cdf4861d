package com.prinevio.azkarga.presentation.screen.rfid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.domain.model.NewAccount;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;
import com.prinevio.azkarga.presentation.screen.qr.QrReaderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.prinevio.azkarga.R;
import com.prinevio.azkarga.Tap;

import java.util.List;

import unnamed.JsonHelper;
import unnamed.ScreenConfigRegistry.Screen;

/** From the drawer's cards, a card asked for by post; once the operator posts it, activated, listed, blocked and unsubscribed. */
@RunWith(RobolectricTestRunner.class)
public class RfidJobTest {

    private SignedInBackend session;

    @Before
    public void setUp() throws Exception {
        session = SignedInBackend.start();
        // a full account: the user signed up with their identity document
        session.backend.register(JsonParser.parseString("{\"userCode\":\"" + SignedInBackend.EMAIL
                + "\",\"customerData\":{\"identificationNumber\":\"12345678Z\",\"name\":\"rita\"}}").getAsJsonObject());
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private static RfidCardFragment cardsFromDrawer(ActivityController<MainActivity> main) {
        Drawer.tap(main, Screen.RECHARGE_CARD);
        return (RfidCardFragment) main.get().getSupportFragmentManager().findFragmentByTag(Screen.RECHARGE_CARD.name());
    }

    @Test
    public void requestActivateBlockAndUnsubscribeACard() {
        // the address form sends the card request by post once every field is filled
        ActivityController<MainActivity> main = SignedInBackend.mainScreen();
        RfidCardFragment cards = cardsFromDrawer(main);
        Tap.shown(cards.binding.requestCardLayout.getRoot());
        RequestRfidCardActivity form = Robolectric.buildActivity(RequestRfidCardActivity.class,
                Shadows.shadowOf(main.get()).getNextStartedActivityForResult().intent).setup().get();
        form.binding.searchView.setQuery("Gran Via", false);
        form.binding.streetNumberInput.setText("12");
        form.binding.cityInput.setText("Madrid");
        form.binding.provinceInput.setText("Madrid");
        form.binding.postalCodeInput.setText("28013");
        SignedInBackend.await(() -> form.binding.requestButton.isEnabled());
        Tap.shown(form.binding.requestButton);
        ShadowLooper.idleMainLooper();
        // the confirmation repeats the address; accepting it sends the request
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.messageText)).getText().toString().endsWith("Gran Via, 12, Madrid, Madrid, 28013"));
        Tap.shown(confirm.findViewById(R.id.btn_positive));
        SignedInBackend.await(form::isFinishing);
        List<JsonObject> requests = session.backend.rfidSolicitudes.get(session.userId);
        assertEquals("Gran Via, 12, 28013, Madrid, Madrid, ES", requests.get(0).get("direccionEnvio").getAsString());

        // the card arrives; the banner of the cards in the post leads to its activation with the code read or typed
        session.backend.shipRfidCard(SignedInBackend.EMAIL, "RF-0042");
        main.pause().resume();
        SignedInBackend.await(() -> cards.binding.inStockBanner.getRoot().isShown());
        Tap.shown(cards.binding.inStockBanner.getRoot());
        ActivateRfidCardActivity activate = Robolectric.buildActivity(ActivateRfidCardActivity.class,
                Shadows.shadowOf(main.get()).getNextStartedActivity()).setup().get();
        Tap.shown(activate.findViewById(R.id.activate_card));
        QrReaderActivity reader = Robolectric.buildActivity(QrReaderActivity.class,
                Shadows.shadowOf(activate).getNextStartedActivity()).setup().get();
        ((MutableLiveData<String>) reader.binding.suggestionsField.getOnInputTextChanges()).setValue("RF-0042");
        Tap.shown(reader.binding.actionButton);
        SignedInBackend.await(() -> requests.get(0).get("idEstado").getAsInt() == 3);

        // back on the cards, the active card is listed; its detail blocks it
        main.pause().resume();
        SignedInBackend.await(() -> cards.binding.cardsContainer.getChildCount() == 1);
        Tap.shown(cards.binding.cardsContainer.getChildAt(0));
        DetailRfidCardActivity detail = Robolectric.buildActivity(DetailRfidCardActivity.class,
                Shadows.shadowOf(main.get()).getNextStartedActivityForResult().intent).setup().get();
        Tap.shown(detail.binding.switchBlockCard);
        SignedInBackend.await(() -> "4".equals(requests.get(0).get("cardStatus").getAsString()));

        // the card list (started by nothing, joined by the manifest) unsubscribes the card
        NewAccount account = new NewAccount();
        account.setNomUsuario("rita");
        RfidCardActivity list = Robolectric.buildActivity(RfidCardActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                RfidCardActivity.class).putExtra("accountExtra", JsonHelper.toJson(account))).setup().get();
        SignedInBackend.await(() -> list.binding.recyclerView.getChildCount() == 1);
        Tap.shown(list.binding.recyclerView.getChildAt(0));
        UnsubscribeRfidCardActivity unsubscribe = Robolectric.buildActivity(UnsubscribeRfidCardActivity.class,
                Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(unsubscribe.getString(R.string.rfid_cards_title), unsubscribe.binding.toolbar.getTitle().toString());
        assertEquals(unsubscribe.getString(R.string.rfid_card_label) + " RF-0042 " + unsubscribe.getString(R.string.rfid_card_activated).toLowerCase(),
                unsubscribe.binding.titleText.getText().toString());
        Tap.shown(unsubscribe.binding.unsubscribeButton);
        Tap.shown(SignedInBackend.dialog(unsubscribe).binding.positiveButton);
        SignedInBackend.await(unsubscribe::isFinishing);
        assertTrue(requests.isEmpty());
    }
}
