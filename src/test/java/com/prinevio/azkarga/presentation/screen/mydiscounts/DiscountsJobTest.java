package com.prinevio.azkarga.presentation.screen.mydiscounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.R;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.Inbox;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.data.mapper.PromotionsDataMapper;
import com.prinevio.azkarga.domain.model.ActivePromotions;
import com.prinevio.azkarga.domain.model.UserPromotion;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ScreenConfigRegistry;

/** My discounts, opened from the main screen's drawer, lists the plans on offer and the user's promotions; a plan opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class DiscountsJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    private static RecyclerView laidOut(View root, int id) {
        ShadowLooper.idleMainLooper();
        return root.findViewById(id);
    }

    private static MyDiscountsFragment open(ActivityController<MainActivity> main) {
        Drawer.tap(main, ScreenConfigRegistry.Screen.MY_DISCOUNTS_FRAGMENT);
        return (MyDiscountsFragment) main.get().getSupportFragmentManager()
                .findFragmentByTag(ScreenConfigRegistry.Screen.MY_DISCOUNTS_FRAGMENT.name());
    }

    @Test
    public void listsPlansAndPromotionsAndOpensAPlan() {
        signed.backend.offerPlan(1, "Plan 30", 9.99, 30);
        signed.backend.offerPlan(2, "Plan 100", 19.9, 100);
        signed.backend.addPromotion(SignedInBackend.EMAIL, 5, "Welcome 10%", 10, "2027-01-31T23:59:59");
        ActivityController<MainActivity> main = SignedInBackend.mainScreen();
        View root = open(main).requireView();

        assertEquals(View.VISIBLE, root.findViewById(R.id.content_layout).getVisibility());
        // each plan and promotion gets its row
        assertEquals(2, laidOut(root, R.id.plans_recycler).getChildCount());
        assertEquals(1, laidOut(root, R.id.promotions_recycler).getChildCount());
        TextView price = laidOut(root, R.id.plans_recycler).getChildAt(0).findViewById(R.id.txt_item_plans_price);
        assertEquals(root.getContext().getString(R.string.plans_price_from) + " 9,99 €/month " + root.getContext().getString(R.string.plans_price_tax_included),
                price.getText().toString());

        // the screen scrolls down to the promotion
        View promotion = laidOut(root, R.id.promotions_recycler).getChildAt(0);
        promotion.requestRectangleOnScreen(new Rect(0, 0, promotion.getWidth(), promotion.getHeight()), true);
        assertTrue(promotion.getHeight() > 0 && promotion.getGlobalVisibleRect(new Rect()));
        View plan = laidOut(root, R.id.plans_recycler).getChildAt(0);
        plan.requestRectangleOnScreen(new Rect(0, 0, plan.getWidth(), plan.getHeight()), true);
        Tap.shown(plan);
        Intent detail = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ProductPlanActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("EXTRA_PLAN_SERIALIZED").contains("\"planId\":1"));
    }

    @Test
    public void withNothingOfferedTheEmptyStateShows() {
        View root = open(SignedInBackend.mainScreen()).requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.content_layout).getVisibility());
    }

    /** An inbox message whose button names the plans: following it from the main screen shows the plans on offer. */
    @Test
    public void aMessagesPlansButtonShowsThePlansOnOffer() {
        Inbox.clear();
        signed.backend.offerPlan(1, "Plan 30", 9.99, 30);
        Inbox.received("p1", "New plans", "A plan for every driver", "novedades", System.currentTimeMillis(),
                "{\"text\":\"See them\",\"action\":\"PLANS\",\"actionDetail\":\"\"}");
        ActivityController<MainActivity> main = SignedInBackend.mainScreen();

        Inbox.followButton(main);
        MyDiscountsFragment plans = (MyDiscountsFragment) main.get().getSupportFragmentManager()
                .findFragmentByTag(ScreenConfigRegistry.Screen.MY_DISCOUNTS_FRAGMENT.name());
        assertEquals(1, laidOut(plans.requireView(), R.id.plans_recycler).getChildCount());
    }

    /** A promotion that says nothing of advantageous tariffs: its row does not say it applies to them. */
    @Test
    public void aPromotionNotForAdvantageousTariffsIsNotLabelledSo() {
        signed.backend.addPromotion(SignedInBackend.EMAIL, 5, "Welcome 10%", 10, "2027-01-31T23:59:59");
        View root = open(SignedInBackend.mainScreen()).requireView();
        View promotion = laidOut(root, R.id.promotions_recycler).getChildAt(0);
        assertEquals("", ((TextView) promotion.findViewById(R.id.txt_aplicable_promo)).getText().toString());
    }

    /** A promotion for interoperable chargers gets the interoperable label after its discount. */
    @Test
    public void anInteropPromotionIsLabelledInteroperable() {
        ActivePromotions interop = new ActivePromotions();
        interop.setPercentageDiscount(10.0);
        interop.setApplicableToInterop(true);
        UserPromotion shown = new PromotionsDataMapper().mapToView(Collections.singletonList(interop)).get(0);
        assertEquals(2, shown.getLabelList().size());
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.chargingspot_title_scannable_interop),
                shown.getLabelList().get(1).getLabelText());
    }
}
