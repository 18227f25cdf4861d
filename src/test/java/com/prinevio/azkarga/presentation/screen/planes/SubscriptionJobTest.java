package com.prinevio.azkarga.presentation.screen.planes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.azkarga.presentation.screen.newproducts.NewProductsSubscriptionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import es.prinevio.recargaverde.R;

/**
 * The subscription screen shows the contracted plan and cancels it on the cancel screen it opens: the plan
 * stays active until its period ends, then the basic one follows.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        signed.backend.storeCard(SignedInBackend.EMAIL, "4242");
        signed.backend.offerPlan(7, "Plan 100", 19.9, 100);
        assertEquals(200, signed.post("plan/setPlan", "{\"planId\":7}"));
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    /**
     * Nothing in the app opens the subscription screen: it starts by an Intent with the plans it reads (from
     * listSubscriptions: the basic one, then the active one); its cancel button opens the cancel screen.
     */
    private CancelarElegirPlanActivity openCancel() throws Exception {
        Planes[] plans = new Gson().fromJson(signed.get("appuser/listSubscriptions"), Planes[].class);
        Intent intent = new Intent(AzkargaApplication.getAppContext(), NewProductsSubscriptionActivity.class)
                .putExtra("Planes", plans[1]).putExtra("Planbasico", plans[0]).putExtra("Planactivo", plans[1]);
        NewProductsSubscriptionActivity subscription = Robolectric.buildActivity(NewProductsSubscriptionActivity.class, intent).setup().get();
        assertEquals(subscription.getString(R.string.plan_fee_per_month, "19,9 €"), subscription.binding.subscriptionFeeText.getText().toString());
        Tap.shown(subscription.binding.cancelPlanButton);
        Intent cancel = Shadows.shadowOf(subscription).getNextStartedActivity();
        CancelarElegirPlanActivity screen = Robolectric.buildActivity(CancelarElegirPlanActivity.class, cancel).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void cancelledPlanStaysUntilItsPeriodEnds() throws Exception {
        CancelarElegirPlanActivity screen = openCancel();
        assertEquals("Plan 100", screen.binding.planName.getText().toString());
        assertEquals("Basic", screen.binding.toContractPlanName.getText().toString());
        String end = java.time.LocalDate.now().plusMonths(1).format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        assertTrue(screen.binding.endDateText.getText().toString(), screen.binding.endDateText.getText().toString().contains(end));

        Tap.shown(screen.binding.confirmButton);
        ShadowLooper.idleMainLooper();

        JsonObject subscription = signed.backend.subscription(SignedInBackend.EMAIL);
        assertTrue(subscription.has("cancellationRequestDate"));
        assertTrue(subscription.get("isActive").getAsBoolean());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keepingThePlanCancelsNothing() throws Exception {
        CancelarElegirPlanActivity screen = openCancel();
        Tap.shown(screen.binding.keepPlanButton);
        assertTrue(screen.isFinishing());
        assertFalse(signed.backend.subscription(SignedInBackend.EMAIL).has("cancellationRequestDate"));
    }
}
