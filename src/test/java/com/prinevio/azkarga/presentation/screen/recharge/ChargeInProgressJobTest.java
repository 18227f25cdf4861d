package com.prinevio.azkarga.presentation.screen.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.prinevio.azkarga.R;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.manager.GeneralDataShared;
import com.prinevio.azkarga.presentation.screen.map.details.RechargeAndReserveKOActivity;
import com.prinevio.azkarga.presentation.screen.map.details.TabRechargeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The start-status screen follows the started charge to "charging" and hands over to the success screen. */
@RunWith(RobolectricTestRunner.class)
public class ChargeInProgressJobTest {

    private ChargeBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new ChargeBackend();
        TabRechargeFragment.setSelectedSpotId(42L);
        TabRechargeFragment.setSelectedPhysicalSocketId(7L);
        GeneralDataShared.getInstance(RuntimeEnvironment.getApplication()).saveChargingStatus(
                "[{\"stateCode\":\"SOLICITANDO_INICIO\",\"description\":\"Asking the charger\"},"
                        + "{\"stateCode\":\"RECARGA_INICIADA\",\"description\":\"Charging\"}]");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private StartChargingStatusActivity open() {
        return turnable().get();
    }

    private static ActivityController<StartChargingStatusActivity> turnable() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartChargingStatusActivity.class)
                .putExtra("charginSpotId", 42L)
                .putExtra("isIndInteroperable", false)
                .putExtra("isfreeOrPaid", "pago");
        return Robolectric.buildActivity(StartChargingStatusActivity.class, intent).setup();
    }

    @Test
    public void startedChargeReachesChargingAndOpensTheSuccessScreen() throws Exception {
        backend.call("/ocpp/remoteStartTransaction", "cuprId", 42, "physicalSocketId", 7, "kwhRecharge", 10);

        StartChargingStatusActivity screen = open();
        assertEquals("Asking the charger", ((TextView) screen.findViewById(R.id.second_step_text)).getText().toString());
        assertEquals("Charging", ((TextView) screen.findViewById(R.id.fifth_step_text)).getText().toString());
        ChargeBackend.pumpUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RechargeAndReserveOKActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CHARGING", next.getStringExtra("action"));
        assertEquals(42L, next.getLongExtra("charginSpotId", 0));
    }

    @Test
    public void noChargeOnTheSocketEndsOnTheErrorScreen() throws Exception {
        StartChargingStatusActivity screen = open();
        ChargeBackend.pumpUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(RechargeAndReserveKOActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Back pressed and the phone turned with the question whether to give up the start open: the question is made again, and giving up there still ends the start. */
    @Test
    public void turnedTheGiveUpQuestionStillEndsTheStart() {
        ActivityController<StartChargingStatusActivity> screen = turnable();
        screen.get().getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        screen.recreate();
        ShadowLooper.idleMainLooper();
        DialogFragment question = (DialogFragment) screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RechargeConfirmationFinishDialogFragment).findFirst().get();
        Tap.shown(question.requireView().findViewById(R.id.second_button));
        assertEquals(5006, shadowOf(screen.get()).getResultCode());
        assertTrue(screen.get().isFinishing());
    }
}
