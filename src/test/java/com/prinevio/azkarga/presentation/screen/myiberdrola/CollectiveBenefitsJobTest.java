package com.prinevio.azkarga.presentation.screen.myiberdrola;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.R;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.presentation.model.AccountManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** H4: the collective benefits screen shows the benefits and, for a member, the collective's join state. */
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
        // the account as the main screen loads it after login
        new ViewModelProvider(AzkargaApplication.getInstance(), AzkargaApplication.getInstance().getAppComponent().viewModelFactory())
                .get(AccountManager.class).getNewUserData();
        ShadowLooper.idleMainLooper();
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
}
