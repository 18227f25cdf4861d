package com.prinevio.azkarga.presentation.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prinevio.azkarga.Tap;
import com.prinevio.azkarga.presentation.screen.community.CommunityAcceptCommentsActivity;
import com.prinevio.azkarga.presentation.screen.help.HelpActivity;
import com.prinevio.azkarga.presentation.screen.mydiscounts.ProductPlanOKActivity;
import com.prinevio.azkarga.presentation.screen.paymentmethod.PaymentMethodNeedHelpBottomSheetFragment;
import com.prinevio.azkarga.presentation.screen.paymentmethoddialognew.PaymentMethodDialogFragment;
import com.prinevio.azkarga.presentation.screen.weather.ClimateNoticeBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prinevio.azkarga.presentation.screen.rfid.SuccessRfidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import es.prinevio.recargaverde.R;
import unnamed.ToggleListener;

@RunWith(RobolectricTestRunner.class)
public class StandaloneScreensTest {

    /** After a card request or cancellation the success screen says which, and Close leaves it. */
    @Test
    public void rfidSuccessScreenShowsTheOutcomeAndCloses() {
        SuccessRfidActivity demand = Robolectric.buildActivity(SuccessRfidActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuccessRfidActivity.class)
                        .putExtra("fromScreen", "RfidCardDemand")).setup().get();
        assertEquals(demand.getString(R.string.rfid_request_success), demand.binding.successText.getText().toString());
        Tap.scrolledTo(demand.binding.closeButton);
        assertTrue(demand.isFinishing());

        SuccessRfidActivity cancel = Robolectric.buildActivity(SuccessRfidActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuccessRfidActivity.class)
                        .putExtra("fromScreen", "RfidCardCancel")).setup().get();
        assertEquals(cancel.getString(R.string.rfid_cancel_success), cancel.binding.successText.getText().toString());
    }

    /** After a plan is contracted the renewal notice answers accept (2) and cancel (4) to the plan screen. */
    @Test
    public void planRenewalNoticeAnswersAcceptOrCancel() {
        ProductPlanOKActivity accept = Robolectric.buildActivity(ProductPlanOKActivity.class).setup().get();
        Tap.scrolledTo(accept.findViewById(R.id.acceptButton));
        assertEquals(2, Shadows.shadowOf(accept).getResultCode());
        assertTrue(accept.isFinishing());

        ProductPlanOKActivity cancel = Robolectric.buildActivity(ProductPlanOKActivity.class).setup().get();
        Tap.scrolledTo(cancel.findViewById(R.id.cancelButton));
        assertEquals(4, Shadows.shadowOf(cancel).getResultCode());
    }

    /** The card screen's help sheet links both support numbers; tapping one opens the dialer with it. */
    @Test
    public void paymentHelpSheetDialsTheTappedNumber() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentMethodNeedHelpBottomSheetFragment sheet =
                PaymentMethodNeedHelpBottomSheetFragment.Companion.newInstance(false, "900000000", "+34900000001");
        sheet.show(host.getSupportFragmentManager(), "help");
        ShadowLooper.idleMainLooper();

        TextView subtitle = sheet.binding.subtitleItem;
        Spanned text = (Spanned) subtitle.getText();
        int start = text.toString().indexOf("+34900000001");
        ClickableSpan[] spans = text.getSpans(start, start + 1, ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(subtitle);
        Intent dial = Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+34900000001", dial.getDataString());
    }

    /** A weather notice opens fully expanded, capped 72 dp below the screen height. */
    @Test
    public void weatherNoticeSheetOpensExpanded() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ClimateNoticeBottomSheetFragment sheet = new ClimateNoticeBottomSheetFragment();
        sheet.show(host.getSupportFragmentManager(), "notice");
        ShadowLooper.idleMainLooper();

        BottomSheetBehavior<?> behavior = ((BottomSheetDialog) sheet.getDialog()).getBehavior();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        int cap = host.getResources().getDisplayMetrics().heightPixels
                - Math.round(72 * host.getResources().getDisplayMetrics().density);
        assertEquals(cap, behavior.getMaxHeight(), 1);
    }

    /** The help screen shows its heading over the help video and Close leaves it. */
    @Test
    public void helpScreenShowsHeadingAndCloses() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals(help.getString(R.string.help_title), help.binding.content.titleText.getText().toString());
        assertEquals(android.view.View.GONE, help.binding.content.dividerView.getVisibility());
        Tap.scrolledTo(help.binding.content.closeButton);
        assertTrue(help.isFinishing());
    }

    /** A host screen that hears the card dialog's answer. */
    public static class CardHost extends FragmentActivity implements ToggleListener {
        Boolean accepted;
        boolean remember;

        @Override
        public void onToggled(boolean accepted, boolean remember) {
            this.accepted = accepted;
            this.remember = remember;
        }
    }

    /** Before charging with an expired card the dialog asks to replace it and hands the answer to the screen. */
    @Test
    public void expiredCardDialogAsksForANewCard() {
        CardHost host = Robolectric.buildActivity(CardHost.class).setup().get();
        PaymentMethodDialogFragment dialog = PaymentMethodDialogFragment.newInstance("StartChargingActivity", true, false);
        dialog.setScreenName("charging");
        dialog.show(host.getSupportFragmentManager(), PaymentMethodDialogFragment.TAG);
        ShadowLooper.idleMainLooper();

        android.view.View view = dialog.requireView();
        assertEquals(host.getString(R.string.dialogPaymentAndCardTitleBeforeExpired),
                ((TextView) view.findViewById(R.id.titleText)).getText().toString());
        assertEquals(host.getString(R.string.dialogPaymentAndCardAction2),
                ((TextView) view.findViewById(R.id.actionText)).getText().toString());
        Tap.scrolledTo(view.findViewById(R.id.rememberCardCheckBox));
        Tap.scrolledTo(view.findViewById(R.id.confirmButton));
        assertEquals(Boolean.TRUE, host.accepted);
        assertTrue(host.remember);
    }

    /** Commenting starts with the community rules; accepting answers OK, cancelling 4000. */
    @Test
    public void commentRulesAcceptOrCancel() {
        CommunityAcceptCommentsActivity accept = Robolectric.buildActivity(CommunityAcceptCommentsActivity.class).setup().get();
        assertEquals(accept.getString(R.string.community_comment_accept_point_3_title),
                accept.binding.thirdPoint.title.getText().toString());
        Tap.scrolledTo(accept.binding.acceptButton);
        assertEquals(android.app.Activity.RESULT_OK, Shadows.shadowOf(accept).getResultCode());

        CommunityAcceptCommentsActivity cancel = Robolectric.buildActivity(CommunityAcceptCommentsActivity.class).setup().get();
        Tap.scrolledTo(cancel.binding.cancelButton);
        assertEquals(4000, Shadows.shadowOf(cancel).getResultCode());
    }
}
