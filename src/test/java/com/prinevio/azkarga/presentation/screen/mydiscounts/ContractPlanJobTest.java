package com.prinevio.azkarga.presentation.screen.mydiscounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonParser;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.screen.validacioncontratacion.RegisterCardNewProductsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Contracting a plan from its detail pays it with the stored card; without a card the card registration opens. */
@RunWith(RobolectricTestRunner.class)
public class ContractPlanJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        signed.backend.offerPlan(1, "Plan 30", 9.99, 30);
        signed.backend.offerPlan(2, "Plan 100", 19.9, 100);
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    /** The plan detail as my discounts opens it for the second plan, and a tap on its action button. */
    private ProductPlanActivity contract() throws Exception {
        String plan = JsonParser.parseString(signed.get("plan/getPlansList")).getAsJsonObject()
                .getAsJsonArray("planList").get(1).toString();
        Intent intent = new Intent(AzkargaApplication.getAppContext(), ProductPlanActivity.class)
                .putExtra("EXTRA_PLAN_SERIALIZED", plan).putExtra("index", 1);
        ProductPlanActivity screen = Robolectric.buildActivity(ProductPlanActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Plan 100", screen.binding.headerBinding.headerTitle.getText().toString());
        Tap.shown(screen.findViewById(R.id.action_button));
        return screen;
    }

    @Test
    public void paysThePlanWithTheStoredCard() throws Exception {
        signed.backend.storeCard(SignedInBackend.EMAIL, "4242");
        ProductPlanActivity screen = contract();

        View pay = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("TAG_PAY_PLAN_DIALOG")).requireView();
        assertEquals("The plan costs 19,9 € a month, taxes included, charged to your saved card.",
                ((TextView) pay.findViewById(R.id.modalDescriptionText)).getText().toString());
        Tap.shown(pay.findViewById(R.id.modalVerticalButton1));
        ShadowLooper.idleMainLooper();

        assertEquals(2, signed.backend.subscription(SignedInBackend.EMAIL).get("planId").getAsInt());
        Intent ok = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductPlanOKActivity.class.getName(), ok.getComponent().getClassName());

        // back on the renewal notice closes it as its cancel button does
        ProductPlanOKActivity notice = Robolectric.buildActivity(ProductPlanOKActivity.class, ok).setup().get();
        notice.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(notice.isFinishing());
        assertEquals(4, Shadows.shadowOf(notice).getResultCode());
    }

    @Test
    public void withoutACardTheCardRegistrationOpens() throws Exception {
        ProductPlanActivity screen = contract();
        Intent register = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(RegisterCardNewProductsActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(2, register.getIntExtra("EXTRA_PLAN_ID_NAME", 0));
        assertNull(signed.backend.subscription(SignedInBackend.EMAIL));
    }
}
