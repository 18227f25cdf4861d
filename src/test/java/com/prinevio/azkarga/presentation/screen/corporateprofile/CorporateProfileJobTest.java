package com.prinevio.azkarga.presentation.screen.corporateprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.model.CorporateProfilesWrapper;
import com.prinevio.azkarga.presentation.screen.companydetail.CompanyDetailActivity;
import com.prinevio.azkarga.presentation.screen.dashboard.DashboardActivity;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLooper;

import es.prinevio.recargaverde.R;
import unnamed.ScreenConfigRegistry;

/**
 * In the main screen's drawer, the profile selector switches the account to its company's collective profile;
 * the drawer then offers the company entries, and "My company" lists the company's plans in use and opens one.
 */
@RunWith(RobolectricTestRunner.class)
public class CorporateProfileJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        signed.backend.addCorporatePlan(SignedInBackend.EMAIL, 7, "Acme", "Flota libre", 0, 37.5);
        signed.backend.addCorporatePlan(SignedInBackend.EMAIL, 8, "Beta", "Flota 100 kWh", 100, 12.0);
        AzkargaApplication.setSelectedCorporateProfile(null);
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    private JsonArray plansOnBackend() throws Exception {
        return JsonParser.parseString(signed.get("appuser/listUserProfiles")).getAsJsonArray();
    }

    /** Opens the drawer and taps the profile selector's entry at that position. */
    private static void chooseProfile(MainActivity main, int position) {
        SignedInBackend.await(() -> main.accountManager.getNewAccount().getValue() != null);
        Drawer.open(main);
        Tap.shown(main.binding.routeSelector.spinnerAnchor);
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void switchingToTheCollectiveProfileListsItsPlansAndOpensOne() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseProfile(main, 1);
        assertEquals("Collective", main.binding.routeSelector.spinnerLabel.getText().toString());
        for (JsonElement plan : plansOnBackend()) {
            assertTrue(plan.getAsJsonObject().get("isInUse").getAsBoolean());
        }

        Drawer.tap(main, ScreenConfigRegistry.Screen.CORPORATE_DETAIL_FRAGMENT);

        CorporateProfileListFragment list = (CorporateProfileListFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_root);
        SignedInBackend.await(() -> list.plansViewModel.getPlans() != null && !list.plansViewModel.getPlans().isEmpty());
        RecyclerView rows = list.binding.listView;
        assertEquals(2, rows.getAdapter().getItemCount());

        // the list scrolls to the second plan
        rows.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        Tap.shown(rows.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
        CorporateProfilesWrapper chosen = (CorporateProfilesWrapper) detail.getSerializableExtra("CORPORATE_PROFILES_WRAPPER");
        assertEquals("Flota 100 kWh", chosen.getPlanName());
        assertEquals(2, detail.getIntExtra("NUMBER_OF_PLANS", 0));
        assertTrue(AzkargaApplication.isCorporateProfile());

        // with a charge of the year, the dashboard opened from the drawer logs its view, which reads the society id:
        // the plan stays, so the dashboard is the company's: no savings card
        String socket = "\"cuprId\":42,\"physicalSocketId\":7";
        signed.post("ocpp/remoteStartTransaction", "{" + socket + ",\"kwhRecharge\":12.5,\"rechargeAmount\":5.4}");
        signed.post("ocpp/remoteStopTransaction", "{" + socket + "}");
        signed.post("apprecharge/getStopStatus", "{" + socket + "}");
        Drawer.tap(main, ScreenConfigRegistry.Screen.DASHBOARD_ACTIVITY);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, Shadows.shadowOf(main).getNextStartedActivity()).setup().get();
        SignedInBackend.await(() -> dashboard.getBinding().contentContainer.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dashboard.getBinding().savingsCard.getVisibility());

        // back on the personal profile, the plan picked no longer makes the account a company's
        chooseProfile(main, 0);
        assertEquals("Personal", main.binding.routeSelector.spinnerLabel.getText().toString());
        assertFalse(AzkargaApplication.isCorporateProfile());
    }

    @Test
    public void aListThatCannotLoadIsAskedForOnceOnReturn() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        chooseProfile(screen.get(), 1);
        Drawer.tap(screen.get(), ScreenConfigRegistry.Screen.CORPORATE_DETAIL_FRAGMENT);
        CorporateProfileListFragment list = (CorporateProfileListFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.content_root);
        SignedInBackend.await(() -> !list.plansViewModel.getPlans().isEmpty());

        // back from a plan's detail, which asked for a reload, with the network gone: no list comes
        int[] delivered = {0};
        list.plansViewModel.getPlansLiveData().observeForever(plans -> {
            // the list shown, then the failed reload; a third delivery is a reload nobody asked for
            if (++delivered[0] > 2) throw new AssertionError("plans asked for again");
        });
        signed.backend.stop();
        CorporateProfileListFragment.setReloadPending(true);
        screen.pause().resume();
        SignedInBackend.await(() -> delivered[0] == 2);
        assertEquals(View.VISIBLE, list.binding.toolbarLayout.getRoot().getVisibility());
    }
}
