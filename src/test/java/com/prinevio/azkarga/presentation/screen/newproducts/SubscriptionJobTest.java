package com.prinevio.azkarga.presentation.screen.newproducts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.domain.model.Planes;
import com.prinevio.azkarga.presentation.screen.planes.CancelarElegirPlanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** H3: the subscription screen shows the contracted plan; cancelling it keeps it until the period ends. */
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

    /** The subscription screen with the plans as listSubscriptions gives them: the basic one and the contracted one. */
    private NewProductsSubscriptionActivity openSubscription() throws Exception {
        Planes[] plans = new Gson().fromJson(signed.get("appuser/listSubscriptions"), Planes[].class);
        Intent intent = new Intent(AzkargaApplication.getAppContext(), NewProductsSubscriptionActivity.class)
                .putExtra("Planes", plans[1]).putExtra("Planbasico", plans[0]).putExtra("Planactivo", plans[1]);
        NewProductsSubscriptionActivity screen = Robolectric.buildActivity(NewProductsSubscriptionActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Plan 100", screen.binding.planTitle.getText().toString());
        return screen;
    }

    @Test
    public void cancelledPlanStaysUntilItsPeriodEnds() throws Exception {
        NewProductsSubscriptionActivity screen = openSubscription();
        screen.binding.cancelPlanButton.performClick();
        Intent cancel = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(CancelarElegirPlanActivity.class.getName(), cancel.getComponent().getClassName());

        ActivityController<CancelarElegirPlanActivity> controller = Robolectric.buildActivity(CancelarElegirPlanActivity.class, cancel).setup();
        CancelarElegirPlanActivity confirm = controller.get();
        assertEquals("Plan 100", confirm.binding.planName.getText().toString());
        assertEquals("Basic", confirm.binding.toContractPlanName.getText().toString());
        confirm.binding.confirmButton.performClick();
        ShadowLooper.idleMainLooper();

        JsonObject subscription = signed.backend.subscription(SignedInBackend.EMAIL);
        assertTrue(subscription.has("cancellationRequestDate"));
        assertTrue(subscription.get("isActive").getAsBoolean());
        assertEquals(android.app.Activity.RESULT_OK, Shadows.shadowOf(confirm).getResultCode());
        assertTrue(confirm.isFinishing());

        Shadows.shadowOf(screen).receiveResult(cancel, android.app.Activity.RESULT_OK, null);
        assertEquals(3, Shadows.shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void keepingThePlanCancelsNothing() throws Exception {
        NewProductsSubscriptionActivity screen = openSubscription();
        screen.binding.cancelPlanButton.performClick();
        Intent cancel = Shadows.shadowOf(screen).getNextStartedActivity();
        CancelarElegirPlanActivity confirm = Robolectric.buildActivity(CancelarElegirPlanActivity.class, cancel).setup().get();
        confirm.binding.keepPlanButton.performClick();
        assertTrue(confirm.isFinishing());
        assertFalse(signed.backend.subscription(SignedInBackend.EMAIL).has("cancellationRequestDate"));
        assertFalse(screen.isFinishing());
    }
}
