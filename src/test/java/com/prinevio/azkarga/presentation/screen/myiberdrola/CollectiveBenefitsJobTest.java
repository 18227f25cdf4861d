package com.prinevio.azkarga.presentation.screen.myiberdrola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.prinevio.azkarga.R;
import com.prinevio.azkarga.presentation.customviews.FinishScreenActivity;
import com.prinevio.azkarga.presentation.screen.companydetail.CompanyDetailActivity;
import com.prinevio.azkarga.Drawer;
import com.prinevio.azkarga.SignedInBackend;
import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.screen.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ScreenConfigRegistry;

/**
 * The collective benefits screen, opened from "My programme" in the main screen's drawer, shows the benefits and,
 * for a member, the collective's join state; a company plan, opened from the drawer's "My company", has its conditions
 * accepted on its detail screen once their box is ticked.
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

    /** A member opens "My programme" from the main screen's drawer and taps the benefits link of its discount text. */
    private MyPrinevioBenefitsActivity openFromMyProgramme() {
        ActivityController<MainActivity> main = SignedInBackend.mainScreen();
        Drawer.tap(main, ScreenConfigRegistry.Screen.MY_PRINEVIO_FRAGMENT);
        MyPrinevioFragment programme = (MyPrinevioFragment) main.get().getSupportFragmentManager()
                .findFragmentByTag(ScreenConfigRegistry.Screen.MY_PRINEVIO_FRAGMENT.name());
        TextView discount = programme.binding.discountText;
        ((Spanned) discount.getText()).getSpans(0, discount.length(), ClickableSpan.class)[0].onClick(discount);
        Intent opened = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MyPrinevioBenefitsActivity.class.getName(), opened.getComponent().getClassName());
        MyPrinevioBenefitsActivity screen = Robolectric.buildActivity(MyPrinevioBenefitsActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void memberWithoutTheCardIsShownTheJoinState() {
        signed.backend.joinCollective(SignedInBackend.EMAIL, 12, "Acme employees", 15, false);
        MyPrinevioBenefitsActivity screen = openFromMyProgramme();

        assertEquals(5, screen.binding.benefitsRecycler.getAdapter().getItemCount());
        assertEquals(3, screen.binding.stepBenefitsRecycler.getAdapter().getItemCount());
        assertEquals(screen.getString(R.string.per_collective_events_collective_title), screen.binding.collectiveTitle.getText().toString());
        assertEquals(R.drawable.ic_card_collective_0, Shadows.shadowOf(screen.binding.collectiveIcon.getBackground()).getCreatedFromResId());
    }

    /** Nothing opens the benefits for an account without a collective ("My programme" needs one): the screen falls back to the informative icon. */
    @Test
    public void withoutACollectiveTheInformativeIconShows() {
        SignedInBackend.loadAccount();
        MyPrinevioBenefitsActivity screen = Robolectric.buildActivity(MyPrinevioBenefitsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.pop001_informative_purple, Shadows.shadowOf(screen.binding.collectiveIcon.getBackground()).getCreatedFromResId());
    }

    /** The company's plan, opened from the drawer's "My company". */
    private CompanyDetailActivity openCompanyPlan() {
        // the detail's cells show a skeleton animation that never ends: animations off, as in the device settings
        Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        // the drawer's profile selector switches to the company's profile; its "My company" opens the only plan
        ActivityController<MainActivity> main = SignedInBackend.mainScreen();
        SignedInBackend.await(() -> main.get().accountManager.getNewAccount().getValue() != null);
        Drawer.open(main.get());
        Tap.shown(main.get().binding.routeSelector.spinnerAnchor);
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        Drawer.tap(main, ScreenConfigRegistry.Screen.CORPORATE_DETAIL_FRAGMENT);
        SignedInBackend.await(() -> Shadows.shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent detail = Shadows.shadowOf(main.get()).getNextStartedActivity();
        assertEquals(CompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
        CompanyDetailActivity screen = Robolectric.buildActivity(CompanyDetailActivity.class, detail).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void acceptingACompanyPlansConditionsIsStoredAndConfirmed() {
        signed.backend.addCorporateProfile(SignedInBackend.EMAIL, 7, "Acme", "Flota libre");
        CompanyDetailActivity screen = openCompanyPlan();

        DialogFragment conditions = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("GDPR_DIALOG");
        View accept = conditions.requireView().findViewById(R.id.modalHorizontalSmallButton1);
        assertFalse(accept.isEnabled());
        Tap.shown(conditions.requireView().findViewById(R.id.checkboxCondition));
        assertTrue(accept.isEnabled());
        Tap.shown(accept);
        ShadowLooper.idleMainLooper();
        SignedInBackend.await(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);

        assertTrue(signed.backend.corporateProfile(SignedInBackend.EMAIL, 7).get("isAcceptedGdpr").getAsBoolean());
        Intent done = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(FinishScreenActivity.class.getName(), done.getComponent().getClassName());
        assertFalse(done.getBooleanExtra("extra_is_error", true));
    }

    /** A plan in use with its kWh all spent and its conditions not accepted: each of its two notices keeps its own colour. */
    @Test
    public void aPlanAtItsLimitShowsBothNoticesInTheirOwnColours() {
        signed.backend.addCorporateProfile(SignedInBackend.EMAIL, 7, "Acme", "Flota libre");
        CompanyDetailActivity screen = openCompanyPlan();

        View limit = screen.findViewById(R.id.in_use_bubble).findViewById(R.id.bubbleContainer);
        View conditions = screen.findViewById(R.id.gdpr_bubble).findViewById(R.id.bubbleContainer);
        assertTrue(limit.isShown() && conditions.isShown());
        assertEquals(screen.getColor(R.color.colorNegative), ((GradientDrawable) limit.getBackground()).getColor().getDefaultColor());
        assertEquals(screen.getColor(R.color.colorAlert), ((GradientDrawable) conditions.getBackground()).getColor().getDefaultColor());
    }
}
