package com.prinevio.azkarga.presentation.screen.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.manager.GeneralDataShared;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import es.prinevio.recargaverde.R;
import unnamed.OnBoardingBinding;

/** The first-run onboarding pages. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobTest {

    private static OnBoardingBinding binding(OnBoardingActivity activity) {
        return OnBoardingBinding.bind(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @After
    public void forgetTheOnboarding() {
        GeneralDataShared data = GeneralDataShared.getInstance(AzkargaApplication.getAppContext());
        data.setOnboardingCompleted(false);
        data.setOnboardingCounter(0);
    }

    /** Start, next through the five pages, then continue: onboarding is done and the main screen hears 5433. */
    @Test
    public void goThroughOnboardingAndContinue() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        OnBoardingBinding views = binding(activity);
        assertEquals(5, views.viewPager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.onboarding_start_button), views.primaryButton.getText().toString());
        assertEquals(View.INVISIBLE, views.secondaryButton.getVisibility());

        for (int page = 1; page <= 4; page++) {
            Tap.shown(views.primaryButton);
            ShadowLooper.idleMainLooper();
            assertEquals(page, views.viewPager.getCurrentItem());
        }
        assertEquals(activity.getString(R.string.onboarding_later), views.secondaryButton.getText().toString());

        Tap.shown(views.primaryButton);

        assertTrue(activity.isFinishing());
        assertEquals(5433, Shadows.shadowOf(activity).getResultCode());
        assertTrue(GeneralDataShared.getInstance(AzkargaApplication.getAppContext()).isOnboardingCompleted());
    }

    /** Skip on a middle page leaves it unfinished (counter lowered); "later" on the last page answers 5432. */
    @Test
    public void skipOrRemindLater() {
        GeneralDataShared data = GeneralDataShared.getInstance(AzkargaApplication.getAppContext());
        data.setOnboardingCompleted(false);
        data.setOnboardingCounter(0);
        OnBoardingActivity skip = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        OnBoardingBinding views = binding(skip);
        Tap.shown(views.primaryButton);
        assertEquals(activityString(skip, R.string.onboarding_skip), views.secondaryButton.getText().toString());
        Tap.shown(views.secondaryButton);
        assertTrue(skip.isFinishing());
        assertEquals(5433, Shadows.shadowOf(skip).getResultCode());
        assertFalse(data.isOnboardingCompleted());
        assertEquals(-1, data.getOnboardingCounter());

        OnBoardingActivity later = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        OnBoardingBinding laterViews = binding(later);
        for (int page = 1; page <= 4; page++) {
            Tap.shown(laterViews.primaryButton);
        }
        Tap.shown(laterViews.secondaryButton);
        assertEquals(5432, Shadows.shadowOf(later).getResultCode());
        assertTrue(data.isOnboardingCompleted());
    }

    private static String activityString(OnBoardingActivity activity, int id) {
        return activity.getString(id);
    }
}
