package com.prinevio.azkarga.presentation.screen.rfid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.view.View;

import com.google.gson.JsonObject;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.data.model.rfidcard.RfidSendSolicitudeRequest;
import com.prinevio.azkarga.data.repository.datasource.api.RfidSolicitudeApi;
import com.prinevio.azkarga.domain.model.NewAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.prinevio.azkarga.R;

import java.util.List;

import unnamed.JsonHelper;

@RunWith(RobolectricTestRunner.class)
public class RfidJobTest {

    private SignedInBackend session;

    @Before
    public void setUp() throws Exception {
        session = new SignedInBackend("rita@example.com");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private Intent withAccount(Class<?> screen) {
        NewAccount account = new NewAccount();
        account.setNomUsuario("rita");
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("accountExtra", JsonHelper.toJson(account));
    }

    /** I1: the address form sends the card request by post once every field is filled. */
    @Test
    public void requestCardByPostSendsTheAddress() {
        RequestRfidCardActivity screen = Robolectric.buildActivity(RequestRfidCardActivity.class,
                withAccount(RequestRfidCardActivity.class)).setup().get();
        screen.binding.searchView.setQuery("Gran Via", false);
        screen.binding.streetNumberInput.setText("12");
        screen.binding.cityInput.setText("Madrid");
        screen.binding.provinceInput.setText("Madrid");
        screen.binding.postalCodeInput.setText("28013");
        SignedInBackend.await(() -> screen.binding.requestButton.isEnabled());

        screen.binding.requestButton.performClick();
        ShadowLooper.idleMainLooper();
        // The confirmation repeats the address; accepting it sends the request.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) confirm.findViewById(R.id.messageText)).getText().toString().endsWith("Gran Via, 12, Madrid, Madrid, 28013"));
        confirm.findViewById(R.id.btn_positive).performClick();
        SignedInBackend.await(screen::isFinishing);

        List<JsonObject> requests = session.backend.rfidCards.get(session.userId);
        assertEquals(1, requests.size());
        assertEquals("Gran Via, 12, 28013, Madrid, Madrid, ES", requests.get(0).get("address").getAsString());
    }

    /** I2 and I3: the list shows the account's requests; a pending one opens cancel, which the backend carries out. */
    @Test
    public void listRequestsThenCancelThePendingOne() throws Exception {
        RfidSolicitudeApi api = session.apis.createRfidSolicitudeApi(session.retrofit);
        api.sendSolicitude("Bearer " + session.token, new RfidSendSolicitudeRequest(session.userId, 5f, "Gran Via 12")).execute();

        RfidCardActivity list = Robolectric.buildActivity(RfidCardActivity.class, withAccount(RfidCardActivity.class)).setup().get();
        SignedInBackend.await(() -> list.binding.recyclerView.getVisibility() == View.VISIBLE
                && list.binding.recyclerView.getChildCount() == 1);
        assertEquals(View.GONE, list.binding.emptyView.getVisibility());

        list.binding.recyclerView.getChildAt(0).performClick();
        Intent cancelIntent = Shadows.shadowOf(list).getNextStartedActivity();
        assertEquals(CancelRfidCardActivity.class.getName(), cancelIntent.getComponent().getClassName());

        CancelRfidCardActivity cancel = Robolectric.buildActivity(CancelRfidCardActivity.class, cancelIntent).setup().get();
        cancel.findViewById(R.id.cancel_new_card).performClick();
        SignedInBackend.await(cancel::isFinishing);
        assertEquals(SuccessRfidActivity.class.getName(),
                Shadows.shadowOf(cancel).getNextStartedActivity().getComponent().getClassName());
        assertTrue(session.backend.rfidSolicitudes.get(session.userId).isEmpty());

        list.loadRequests();
        SignedInBackend.await(() -> list.binding.emptyView.getVisibility() == View.VISIBLE);
        assertFalse(list.binding.recyclerView.getVisibility() == View.VISIBLE);
    }
}
