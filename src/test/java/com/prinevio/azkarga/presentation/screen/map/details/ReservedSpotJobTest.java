package com.prinevio.azkarga.presentation.screen.map.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import android.graphics.Rect;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.domain.model.ChargingSocket;
import com.prinevio.azkarga.domain.model.ChargingSocketGroup;
import com.prinevio.azkarga.domain.model.ChargingSpot;
import com.prinevio.azkarga.domain.model.Rate;
import com.prinevio.azkarga.presentation.screen.recharge.ChargeBackend;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ChargingDetail;
import unnamed.ChargingSpotViewModel;

/** My reservation is loaded and shown on its sheet, and cancelling it there frees the socket; the charge sheet's cancel question still answers after a rotation. */
@RunWith(RobolectricTestRunner.class)
public class ReservedSpotJobTest {

    /** A host screen for the reserved- and charging-spot sheets, as the map and the route details are. */
    public static class Host extends FragmentActivity implements ReservedSpotDetailFragment.ReservedSpotDetailListener,
            ChargingSpotDetailFragment.ChargingSpotDetailListener {
        boolean detached;
        @Override public void onDetached() { detached = true; }
        @Override public void openChargingSummary(ChargingSpot spot, long socketId, String sessionId, String id) { }
        @Override public void openChargingSpot(boolean isLoggedIn, Long spotId, boolean isInteroperable, String rolPr, boolean chargingInProgress, boolean fromDetail) { }
        @Override public void onReservationFinished(long spotId, boolean isFavorite, LatLng location, boolean isSupport) { }
        @Override public void openSpotDetail(boolean refresh, Long idCharge, boolean isIndInteroperable, String rolPR, boolean isSupportVisible, boolean fromCoordinary) { }
    }

    private ChargeBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ChargeBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static ChargingSpot spot() {
        Rate rate = new Rate();
        rate.setPrecioReservaTxt("1.50");
        ChargingSocket socket = new ChargingSocket();
        socket.setIdTomaFisica(7L);
        socket.setCodTomaFisica("T-07");
        socket.setRate(rate);
        ChargingSocketGroup group = new ChargingSocketGroup();
        group.setIdTomaLogica(70L);
        group.setSockets(Collections.singletonList(socket));
        ChargingSpot spot = new ChargingSpot();
        spot.setId(42L);
        spot.setChargingSocketGroupList(Collections.singletonList(group));
        return spot;
    }

    @Test
    public void myReservationIsShownAndCancelled() throws Exception {
        backend.server.addChargePoint(JsonParser.parseString("{\"cpId\":42,\"logicalSocket\":[{\"logicalSocketId\":70,\"physicalSocket\":"
                + "[{\"physicalSocketId\":7,\"physicalSocketCode\":\"T-07\",\"socketType\":{\"socketTypeId\":2,\"socketName\":\"Mennekes\"}}]}]}").getAsJsonObject());
        backend.call("/ocpp/reserveNow", "cuprId", 42, "physicalSocketId", 7, "orderId", "R1");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ChargingSpotViewModel spots = new ViewModelProvider(host,
                AzkargaApplication.getInstance().getAppComponent().viewModelFactory()).get(ChargingSpotViewModel.class);
        ChargingSpot spot = spot();
        spots.requestReservation(spot);
        ChargeBackend.pumpUntil(() -> spots.getChargingDetail().getValue() != null);
        ChargingDetail reservation = spots.getChargingDetail().getValue();
        assertEquals(7L, (long) reservation.getPhysicalSocketId());

        ReservedSpotDetailFragment sheet = ReservedSpotDetailFragment.newInstance(reservation);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        assertEquals("T-07", sheet.binding.socketCodeText.getText().toString());
        assertEquals(host.getString(R.string.cta_recargar), sheet.binding.startChargeButton.getText().toString());
        assertEquals(host.getString(R.string.home_need_help), sheet.binding.helpLink.getText().toString());
        assertEquals(host.getString(R.string.common_back), sheet.binding.backLink.getText().toString());

        ShadowLooper.idleMainLooper();
        sheet.binding.cancelReservationLink.requestRectangleOnScreen(
                new Rect(0, 0, sheet.binding.cancelReservationLink.getWidth(), sheet.binding.cancelReservationLink.getHeight()), true);
        Tap.shown(sheet.binding.cancelReservationLink);
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog());
        Tap.shown(ShadowDialog.getLatestDialog().findViewById(R.id.cancelReserve_confirmButton));
        ChargeBackend.pumpUntil(() -> "302".equals(String.valueOf(backend.call("/appuseroperation/getUserReservation").get("code")).replace("\"", "")));
    }

    /** The cancel-charge question, rebuilt by a rotation, is still answered by its decline link. */
    @Test
    public void cancelChargeQuestionRebuiltByARotationClosesOnDecline() throws Exception {
        backend.call("/ocpp/remoteStartTransaction", "cuprId", 42, "physicalSocketId", 7, "kwhRecharge", 10, "instPower", 22);
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        ChargingSpotViewModel spots = new ViewModelProvider(controller.get(),
                AzkargaApplication.getInstance().getAppComponent().viewModelFactory()).get(ChargingSpotViewModel.class);
        spots.checkRechargeInProgress(spot(), false);
        ChargeBackend.pumpUntil(() -> spots.getUnfoldedRechargeResult().getValue() != null);
        ChargingSpotDetailFragment sheet = ChargingSpotDetailFragment.newInstance(
                spots.getUnfoldedRechargeResult().getValue().getRechargeInProgress(), spot(), 7L);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        Tap.scrolledTo(sheet.binding.actionButton);
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag(CancelRechargeDialogFragment.TAG));

        controller.recreate();
        CancelRechargeDialogFragment question = (CancelRechargeDialogFragment)
                controller.get().getSupportFragmentManager().findFragmentByTag(CancelRechargeDialogFragment.TAG);
        Tap.shown(question.binding.titleText);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(CancelRechargeDialogFragment.TAG));
    }

    /** The charge sheet's running time counts while it is open and stops once the sheet is closed. */
    @Test
    public void closedChargeSheetStopsItsRunningTime() throws Exception {
        backend.call("/ocpp/remoteStartTransaction", "cuprId", 42, "physicalSocketId", 7, "kwhRecharge", 10, "instPower", 22);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ChargingSpotViewModel spots = new ViewModelProvider(host,
                AzkargaApplication.getInstance().getAppComponent().viewModelFactory()).get(ChargingSpotViewModel.class);
        spots.checkRechargeInProgress(spot(), false);
        ChargeBackend.pumpUntil(() -> spots.getUnfoldedRechargeResult().getValue() != null);
        ChargingSpotDetailFragment sheet = ChargingSpotDetailFragment.newInstance(
                spots.getUnfoldedRechargeResult().getValue().getRechargeInProgress(), spot(), 7L);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        TextView time = sheet.binding.timerText;
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        host.getSupportFragmentManager().beginTransaction().remove(sheet).commitNow();
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        String shown = time.getText().toString();
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals(shown, time.getText().toString());
    }
}
