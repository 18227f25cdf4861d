package com.prinevio.azkarga.presentation.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.prinevio.azkarga.presentation.screen.paymentmethod.PaymentMethodNeedHelpBottomSheetFragment;
import com.prinevio.azkarga.presentation.screen.rfid.SuccessRfidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import es.prinevio.recargaverde.R;

@RunWith(RobolectricTestRunner.class)
public class Screens2Test {

    /** I1/I3: after a card request or cancellation the success screen says which, and Close leaves it. */
    @Test
    public void rfidSuccessScreenShowsTheOutcomeAndCloses() {
        SuccessRfidActivity demand = Robolectric.buildActivity(SuccessRfidActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuccessRfidActivity.class)
                        .putExtra("fromScreen", "RfidCardDemand")).setup().get();
        assertEquals(demand.getString(R.string.rfid_request_success), demand.binding.successText.getText().toString());
        demand.binding.closeButton.performClick();
        assertTrue(demand.isFinishing());

        SuccessRfidActivity cancel = Robolectric.buildActivity(SuccessRfidActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SuccessRfidActivity.class)
                        .putExtra("fromScreen", "RfidCardCancel")).setup().get();
        assertEquals(cancel.getString(R.string.rfid_cancel_success), cancel.binding.successText.getText().toString());
    }

    /** F1: the card screen's help sheet links both support numbers; tapping one opens the dialer with it. */
    @Test
    public void paymentHelpSheetDialsTheTappedNumber() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaymentMethodNeedHelpBottomSheetFragment sheet =
                new PaymentMethodNeedHelpBottomSheetFragment(false, "900000000", "+34900000001");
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
}
