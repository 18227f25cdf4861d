package com.lorlavan.tpvvinapplibrary.webviewPayment;

import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.TPVVConstants;
import com.lorlavan.tpvvinapplibrary.callback.PaymentErrorCallback;
import com.lorlavan.tpvvinapplibrary.payment2.PaymentController;
import com.lorlavan.tpvvinapplibrary.request.DirectPaymentTask;
import com.lorlavan.tpvvinapplibrary.response.DirectPaymentResponseData;

import java.nio.charset.StandardCharsets;

/**
 * Follows the gateway's payment page. When the page sends the browser back to the merchant's
 * URL_OK or URL_KO, the Ds_MerchantParameters of that URL tell the result: a Ds_Response from 0
 * to 99 is an accepted payment, any other a refused one.
 */
public final class TPVVWebViewClient extends WebViewClient {

    public interface PaymentListener {
        void onPaymentOK(com.lorlavan.tpvvinapplibrary.ResultResponse resultResponse);

        void onPaymentKO(ErrorResponse errorResponse);
    }

    public final PaymentListener listener;
    public final WebViewPaymentActivity activity;

    public TPVVWebViewClient(final PaymentListener listener, final WebViewPaymentActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        final String parameters = TPVVConstants.FLAG_OVERRIDE_URL_WEBVIEW
                ? Uri.parse(url).getQueryParameter("Ds_MerchantParameters") : null;
        if (parameters == null) {
            return false;
        }
        DirectPaymentResponseData data = null;
        try {
            data = new Gson().fromJson(new String(Base64.decode(parameters, Base64.URL_SAFE),
                    StandardCharsets.UTF_8), DirectPaymentResponseData.class);
        } catch (final IllegalArgumentException | JsonSyntaxException e) {
            e.getMessage();
        }
        final boolean accepted = data != null && DirectPaymentTask.isValidCode(null, data.getResponse());
        if (accepted) {
            listener.onPaymentOK(PaymentController.toResultResponse(null, data));
        } else {
            listener.onPaymentKO(data == null ? new ErrorResponse("5548", "MAPPING_ERROR")
                    : new ErrorResponse(data.getResponse(), "Operaci\u00f3n denegada"));
        }
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.showSnackbar("Volver", accepted ? "Operaci\u00f3n realizada" : "Operaci\u00f3n denegada", Color.WHITE);
        return true;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        view.evaluateJavascript("document.body.innerText", new PaymentErrorCallback((PaymentWebView) listener));
    }
}
