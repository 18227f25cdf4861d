package com.prinevio.azkarga.presentation.screen.mydiscounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityResultHost;

/** H1: my discounts lists the plans on offer and the user's promotions; a plan opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class DiscountsJobTest {

    /** The screen's host as MainActivity is to it. */
    public static class Host extends FragmentActivity implements ActivityResultHost {
        @Override
        public void onFragmentResumed() {
        }

        @Override
        public void onFragmentDetached() {
        }
    }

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
        RecyclerView list = root.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private MyDiscountsFragment open(Host host) {
        MyDiscountsFragment discounts = new MyDiscountsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, discounts).commitNow();
        ShadowLooper.idleMainLooper();
        return discounts;
    }

    @Test
    public void listsPlansAndPromotionsAndOpensAPlan() {
        signed.backend.offerPlan(1, "Plan 30", 9.99, 30);
        signed.backend.offerPlan(2, "Plan 100", 19.9, 100);
        signed.backend.addPromotion(SignedInBackend.EMAIL, 5, "Welcome 10%", 10, "2027-01-31T23:59:59");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View root = open(host).requireView();

        assertEquals(View.VISIBLE, root.findViewById(R.id.content_layout).getVisibility());
        assertEquals(2, laidOut(root, R.id.plans_recycler).getAdapter().getItemCount());
        assertEquals(1, laidOut(root, R.id.promotions_recycler).getAdapter().getItemCount());

        laidOut(root, R.id.plans_recycler).getChildAt(1).performClick();
        Intent detail = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(ProductPlanActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("EXTRA_PLAN_SERIALIZED").contains("\"planId\":2"));
    }

    @Test
    public void withNothingOfferedTheEmptyStateShows() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View root = open(host).requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.content_layout).getVisibility());
    }
}
