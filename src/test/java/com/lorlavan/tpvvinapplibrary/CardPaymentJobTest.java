package com.lorlavan.tpvvinapplibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.lorlavan.tpvvinapplibrary.directPayment.DirectPaymentActivity;
import com.prinevio.azkarga.Tap;

import example.gateway.PaymentGatewayStandIn;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A direct card payment through the library against the gateway stand-in (its page is PaymentCardJobTest's). */
@RunWith(RobolectricTestRunner.class)
public class CardPaymentJobTest {

    private PaymentGatewayStandIn gateway;
    private final Object[] result = new Object[1];

    @Before
    public void setUp() throws Exception {
        gateway = new PaymentGatewayStandIn("merchant-licence");
        System.setProperty("tpvv.gateway.url", gateway.url());
        TPVVConfiguration.setLicense("merchant-licence");
        TPVVConfiguration.setFuc("999008881");
        TPVVConfiguration.setTerminal("1");
        TPVVConfiguration.setCurrency("978");
        TPVVConfiguration.setUrlOK("https://app.example/tpv");
        TPVVConfiguration.setUrlKO("https://app.example/tpv");
        TPVVConfiguration.setEnvironment("3");
    }

    @After
    public void tearDown() {
        gateway.stop();
        System.clearProperty("tpvv.gateway.url");
    }

    private final IPaymentResult callback = new IPaymentResult() {
        @Override public void paymentResultOK(ResultResponse resultResponse) { result[0] = resultResponse; }
        @Override public void paymentResultKO(ErrorResponse errorResponse) { result[0] = errorResponse; }
    };

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void directPaymentIsRefusedUnlessGatewayAccepts() throws Exception {
        TPVV.mCallback = callback;
        TPVVConfiguration.setOrder("0002AB");
        TPVVConfiguration.setAmount("1250");
        TPVVConfiguration.setOperationType("0");
        TPVVConfiguration.setIdentifier(null);
        DirectPaymentActivity activity = Robolectric.buildActivity(DirectPaymentActivity.class).setup().get();
        EditText card = activity.cardNumberLayout.getEditText();
        EditText expiry = activity.expiryLayout.getEditText();
        // a month digit deleted and one typed at the end, then 11 card digits (13 characters): nothing is sent
        expiry.setText("12/34");
        expiry.getText().delete(1, 2);
        expiry.append("5");
        expiry.setText("12/34");
        card.setText("4548-8120-494");
        activity.cvvLayout.getEditText().setText("123");
        Tap.shown(activity.acceptButton);
        assertTrue(activity.acceptButton.isEnabled());
        card.setText("4548812049400004");
        assertEquals(null, activity.cardNumberLayout.getError());
        Tap.shown(activity.acceptButton);
        await(() -> result[0] != null);

        ErrorResponse refused = (ErrorResponse) result[0];
        assertEquals("78", refused.getCode());
        assertEquals("0190", refused.getDesc());
        assertTrue(activity.isFinishing());
    }

    /** The merchant's extra parameters hold a JSON null field and a text with a comma (a holder's name); the payment still goes out and gets the gateway's answer. */
    @Test
    public void directPaymentWithANullOrACommaInTheExtraParametersReachesTheGateway() throws Exception {
        TPVV.mCallback = callback;
        TPVVConfiguration.setOrder("0003AB");
        TPVVConfiguration.setAmount("1250");
        TPVVConfiguration.setOperationType("0");
        TPVVConfiguration.setIdentifier(null);
        TPVVConfiguration.setExtraParams("{\"DS_MERCHANT_DIRECTPAYMENT\":\"true\",\"DS_MERCHANT_COF_TYPE\":null,\"DS_MERCHANT_TITULAR\":\"Garcia, Ana\"}");
        try {
            DirectPaymentActivity activity = Robolectric.buildActivity(DirectPaymentActivity.class).setup().get();
            activity.cardNumberLayout.getEditText().setText("4548812049400004");
            activity.expiryLayout.getEditText().setText("12/34");
            activity.cvvLayout.getEditText().setText("123");
            Tap.shown(activity.acceptButton);
            await(() -> result[0] != null);

            ErrorResponse refused = (ErrorResponse) result[0];
            assertEquals("78", refused.getCode());
            assertEquals("0190", refused.getDesc());
        } finally {
            TPVVConfiguration.setExtraParams(null);
        }
    }
}
