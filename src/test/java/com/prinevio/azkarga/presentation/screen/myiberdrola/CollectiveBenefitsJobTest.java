package com.prinevio.azkarga.presentation.screen.myiberdrola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.customviews.FinishScreenActivity;
import com.prinevio.azkarga.presentation.model.CorporateProfilesWrapper;
import com.prinevio.azkarga.presentation.screen.companydetail.CompanyDetailActivity;
import com.prinevio.azkarga.SignedInBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * H4: the collective benefits screen shows the benefits and, for a member, the collective's join state;
 * a company plan's conditions are accepted on its detail screen once their box is ticked.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectiveBenefitsJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    private MyPrinevioBenefitsActivity openAfterAccountLoad() {
        SignedInBackend.loadAccount();
        MyPrinevioBenefitsActivity screen = Robolectric.buildActivity(MyPrinevioBenefitsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void memberWithoutTheCardIsShownTheJoinState() {
        signed.backend.joinCollective(SignedInBackend.EMAIL, 12, "Acme employees", 15, false);
        MyPrinevioBenefitsActivity screen = openAfterAccountLoad();

        assertEquals(5, screen.binding.benefitsRecycler.getAdapter().getItemCount());
        assertEquals(3, screen.binding.stepBenefitsRecycler.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.per_collective_events_collective_title), screen.binding.collectiveTitle.getText().toString());
        assertEquals(R.drawable.ic_card_collective_0, Shadows.shadowOf(screen.binding.collectiveIcon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void withoutACollectiveTheInformativeIconShows() {
        MyPrinevioBenefitsActivity screen = openAfterAccountLoad();
        assertEquals(R.drawable.pop001_informative_purple, Shadows.shadowOf(screen.binding.collectiveIcon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void acceptingACompanyPlansConditionsIsStoredAndConfirmed() {
        signed.backend.addCorporateProfile(SignedInBackend.EMAIL, 7, "Acme", "Flota libre");
        CorporateProfilesWrapper plan = new CorporateProfilesWrapper();
        plan.setOpeProfileId(7);
        plan.setCompanyName("Acme");
        plan.setPlanName("Flota libre");
        plan.setUsedKwh(0d);
        plan.setAcceptedGdpr(false);
        // the detail's cells show a skeleton animation that never ends: animations off, as in the device settings
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // as the main screen opens a company's only plan (MainActivity.openCorporateProfiles)
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CompanyDetailActivity.class)
                .putExtra("CORPORATE_PROFILES_WRAPPER", plan).putExtra("NUMBER_OF_PLANS", 1);
        CompanyDetailActivity screen = Robolectric.buildActivity(CompanyDetailActivity.class, detail).setup().get();
        ShadowLooper.idleMainLooper();

        DialogFragment conditions = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("GDPR_DIALOG");
        View accept = conditions.requireView().findViewById(R.id.modalHorizontalSmallButton1);
        assertFalse(accept.isEnabled());
        conditions.requireView().findViewById(R.id.checkboxCondition).performClick();
        assertTrue(accept.isEnabled());
        accept.performClick();
        ShadowLooper.idleMainLooper();
        SignedInBackend.await(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);

        assertTrue(signed.backend.corporateProfile(SignedInBackend.EMAIL, 7).get("acceptedGdpr").getAsBoolean());
        Intent done = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(FinishScreenActivity.class.getName(), done.getComponent().getClassName());
        assertFalse(done.getBooleanExtra("extra_is_error", true));
    }
}
