package com.prinevio.azkarga.presentation.screen.corporateprofile;

import static com.prinevio.azkarga.presentation.screen.AccountBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.presentation.model.CorporateProfilesWrapper;
import com.prinevio.azkarga.presentation.screen.AccountBackend;
import com.prinevio.azkarga.presentation.screen.companydetail.CompanyDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.ActivityResultHost;
import unnamed.MapViewModel;

/**
 * B7: the main screen's profile selector switches the account to its company's collective profile
 * (MapViewModel), and the corporate profile list then shows the company's plans in use.
 */
@RunWith(RobolectricTestRunner.class)
public class CorporateProfileJobTest {

    /** The main screen's part here: it hosts the list and hears when it resumes. */
    public static class Host extends FragmentActivity implements ActivityResultHost {
        int resumed;
        int containerId = View.generateViewId();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(containerId);
            setContentView(container);
        }

        @Override
        public void onFragmentResumed() {
            resumed++;
        }

        @Override
        public void onFragmentDetached() {
        }
    }

    private AccountBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new AccountBackend();
        backend.server.addAccount("ana@example.com", "secret");
        backend.server.addCorporatePlan("ana@example.com", 7, "Acme", "Flota libre", 0, 37.5);
        backend.server.addCorporatePlan("ana@example.com", 8, "Beta", "Flota 100 kWh", 100, 12.0);
        backend.signIn("ana@example.com", "secret");
        AzkargaApplication.setSelectedCorporateProfile(null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private MapViewModel profiles(Host host) {
        return new ViewModelProvider(host, AzkargaApplication.getInstance().getAppComponent().viewModelFactory()).get(MapViewModel.class);
    }

    private JsonArray plansOnBackend() throws Exception {
        Request request = new Request.Builder().url(backend.server.url() + "/02sice/azk/appuser/listUserProfiles")
                .header("Authorization", "Bearer " + backend.token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonArray();
        }
    }

    @Test
    public void switchingToTheCollectiveProfileListsItsPlansAndOpensOne() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MapViewModel profiles = profiles(host);

        profiles.switchProfile(1);
        settle(() -> profiles.getSuccessLiveData().getValue() != null);
        assertEquals(Boolean.TRUE, profiles.getSuccessLiveData().getValue());
        for (com.google.gson.JsonElement plan : plansOnBackend()) {
            assertTrue(plan.getAsJsonObject().get("isInUse").getAsBoolean());
        }

        profiles.loadCorporateProfiles();
        settle(() -> profiles.getCorporateProfilesLiveData().getValue() != null);
        List<CorporateProfilesWrapper> plans = profiles.getCorporateProfilesLiveData().getValue();
        CorporateProfileListFragment list = CorporateProfileListFragment.newInstance(plans);
        host.getSupportFragmentManager().beginTransaction()
                .replace(host.containerId, list)
                .commitNow();
        settle(() -> list.plansViewModel.getPlans() != null && !list.plansViewModel.getPlans().isEmpty());

        RecyclerView rows = list.binding.listView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(host.resumed > 0);

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
        CorporateProfilesWrapper chosen = (CorporateProfilesWrapper) detail.getSerializableExtra("CORPORATE_PROFILES_WRAPPER");
        assertEquals("Flota 100 kWh", chosen.getPlanName());
        assertEquals(2, detail.getIntExtra("NUMBER_OF_PLANS", 0));
        assertTrue(AzkargaApplication.isCorporateProfile());
    }

    /** A profile the account does not have is refused; the account stays on its personal profile. */
    @Test
    public void switchingToAProfileTheAccountLacksIsRefused() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MapViewModel profiles = profiles(host);

        profiles.switchProfile(9);
        settle(() -> profiles.getSuccessLiveData().getValue() != null);

        assertEquals(Boolean.FALSE, profiles.getSuccessLiveData().getValue());
        for (com.google.gson.JsonElement plan : plansOnBackend()) {
            assertFalse(plan.getAsJsonObject().get("isInUse").getAsBoolean());
        }
    }
}
