package com.prinevio.azkarga.presentation.screen.companydetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.presentation.customviews.FinishScreenActivity;
import com.prinevio.azkarga.presentation.model.CorporateProfilesWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** H4: a company plan's detail asks to accept its conditions first; accepting them is stored by the backend. */
@RunWith(RobolectricTestRunner.class)
public class CompanyPlanJobTest {

    private SignedInBackend signed;

    @Before
    public void setUp() throws Exception {
        signed = SignedInBackend.start();
        signed.backend.addCorporateProfile(SignedInBackend.EMAIL, 31, "Acme", "Acme employees");
    }

    @After
    public void tearDown() {
        signed.stop();
    }

    private CompanyDetailActivity open(int opeProfileId) {
        CorporateProfilesWrapper profile = new CorporateProfilesWrapper();
        profile.setOpeProfileId(opeProfileId);
        profile.setPlanName("Acme employees");
        profile.setCompanyName("Acme");
        profile.setUsedKwh(0d);
        profile.setKwhAvailable(100);
        profile.setUrlTerms("https://acme.example/terms");
        Intent intent = new Intent(AzkargaApplication.getAppContext(), CompanyDetailActivity.class)
                .putExtra("CORPORATE_PROFILES_WRAPPER", profile).putExtra("NUMBER_OF_PLANS", 2);
        CompanyDetailActivity screen = Robolectric.buildActivity(CompanyDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** Ticks the conditions box of the GDPR dialog and accepts. */
    private static void acceptConditions(CompanyDetailActivity screen) {
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("GDPR_DIALOG")).requireView();
        View accept = dialog.findViewById(R.id.modalHorizontalSmallButton1);
        assertFalse(accept.isEnabled());
        dialog.findViewById(R.id.checkboxCondition).performClick();
        assertTrue(accept.isEnabled());
        accept.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void acceptedConditionsAreStoredAndConfirmed() {
        CompanyDetailActivity screen = open(31);
        assertFalse(screen.getCorporateProfilesWrapper().getAcceptedGdpr());
        acceptConditions(screen);

        assertTrue(signed.backend.corporateProfile(SignedInBackend.EMAIL, 31).get("acceptedGdpr").getAsBoolean());
        Intent finish = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(FinishScreenActivity.class.getName(), finish.getComponent().getClassName());
        assertFalse(finish.getBooleanExtra("extra_is_error", true));
    }

    @Test
    public void aPlanOfAnotherCompanyIsRefused() {
        CompanyDetailActivity screen = open(99);
        acceptConditions(screen);
        Intent finish = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(FinishScreenActivity.class.getName(), finish.getComponent().getClassName());
        assertTrue(finish.getBooleanExtra("extra_is_error", false));
        assertFalse(signed.backend.corporateProfile(SignedInBackend.EMAIL, 31).get("acceptedGdpr").getAsBoolean());
    }
}
