package com.lorlavan.tpvvinapplibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorlavan.tpvvinapplibrary.webviewPayment.WebViewPaymentActivity;

/**
 * Entry point of the library: starts a payment and keeps the callback that receives its end.
 */
public final class TPVV {

    public static IPaymentResult mCallback;

    /**
     * Opens the gateway's payment page in WebViewPaymentActivity. The amount is in cents;
     * identifier "REQUIRED" asks the gateway to store the card and return its reference.
     */
    public static void doWebViewPayment(final Context context, final String order, final double amount,
                                        final String operationType, final String identifier,
                                        final String description, final String extraParams,
                                        final IPaymentResult callback) {
        mCallback = callback;
        TPVVConfiguration.setOrder(order);
        TPVVConfiguration.setAmount(String.valueOf(Math.round(amount)));
        TPVVConfiguration.setOperationType(operationType);
        TPVVConfiguration.setIdentifier(identifier);
        TPVVConfiguration.setDescription(description);
        TPVVConfiguration.setExtraParams(extraParams);
        TPVVConfiguration.setPackageName(context.getPackageName());
        final Intent intent = new Intent(context, WebViewPaymentActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
