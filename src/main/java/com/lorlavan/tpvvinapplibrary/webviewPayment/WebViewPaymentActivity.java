/*
 * Hosts the gateway payment page for the library. onCreate wires a PaymentWebView presenter around
 * a PaymentRequest task and the Volley request service, then runs the task. PaymentResultHandler
 * then either posts the signed data into the WebView via loadPost or reports a KO and closes.
 * onBackPressed reads the presenter's resultResponse, errorResponse and errorDetected to report
 * the outcome to the app's TPVV callback before closing.
 */
package com.lorlavan.tpvvinapplibrary.webviewPayment;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.material.snackbar.Snackbar;
import com.lorlavan.tpvvinapplibrary.BaseActivity;
import com.lorlavan.tpvvinapplibrary.ErrorResponse;
import com.lorlavan.tpvvinapplibrary.PaymentService;
import com.lorlavan.tpvvinapplibrary.R;
import com.lorlavan.tpvvinapplibrary.ResultResponse;
import com.lorlavan.tpvvinapplibrary.TPVV;
import com.lorlavan.tpvvinapplibrary.TPVVConfiguration;
import com.lorlavan.tpvvinapplibrary.TPVVConstants;
import com.lorlavan.tpvvinapplibrary.http.VolleyRequestService;
import com.lorlavan.tpvvinapplibrary.network.RequestServiceHolder;
import com.lorlavan.tpvvinapplibrary.payment.PaymentParamsBuilder;
import com.lorlavan.tpvvinapplibrary.payment.PaymentRequest;

public class WebViewPaymentActivity extends BaseActivity implements PaymentView {
    public WebView webView;
    public PaymentWebView presenter;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_payment);

        webView = findViewById(R.id.wv_webviewPayment);
        progressBar = findViewById(R.id.pb_progressbar);

        final VolleyRequestService requestService = VolleyRequestService.getInstance(this);
        final RequestServiceHolder gateway = RequestServiceHolder.getInstance(requestService);

        // The presenter's view is this activity; later casts of presenter.view to
        // WebViewPaymentActivity depend on that.
        this.presenter = new PaymentWebView(
                this,
                new PaymentParamsBuilder(),
                new PaymentRequest(gateway),
                PaymentService.getInstance()
        );

        final String environment = TPVVConfiguration.getEnvironment();
        // Same environment mapping as the signing endpoint in PaymentRequest; an unknown code
        // gives an empty URL, which is still passed through gatewayUrl.
        final String url =
                "0".equals(environment) ? "https://sis-d.gateway.example/sis/realizarPago" :
                        "1".equals(environment) ? "https://sis-i.gateway.example:25443/sis/realizarPago" :
                                "2".equals(environment) ? "https://sis.gateway.example/sis/realizarPago" :
                                        "3".equals(environment) ? "https://sis-t.gateway.example:25443/sis/realizarPago" : "";

        // Set before the task runs, so the flag is already on when the WebView client starts
        // handling page loads.
        TPVVConstants.FLAG_OVERRIDE_URL_WEBVIEW = true;
        ((WebViewPaymentActivity) this.presenter.view).progressBar.setVisibility(View.VISIBLE);
        final PaymentRequest.PaymentParams params = new PaymentRequest.PaymentParams();

        // The handler keeps the payment page URL so that a successful signing call can POST its
        // data there.
        this.presenter.paymentService.execute(this.presenter.task, params, new PaymentResultHandler(this.presenter, TPVVConfiguration.gatewayUrl(url)));

        //Change progresbar color
        if (TPVVConfiguration.getProgressBarColor() != null ){
            // Color.parseColor throws IllegalArgumentException for an unparseable colour string,
            // so a bad configured value fails onCreate.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(TPVVConfiguration.getProgressBarColor()), PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public final void onBackPressed() {
        // The three checks are independent, not else-if, so more than one callback can fire. When
        // none is set the back press is consumed and the screen stays open, since
        // super.onBackPressed is never called.
        final PaymentWebView presenter = this.presenter;

        final ResultResponse resultResponse = presenter.resultResponse;
        if (resultResponse != null) {
            try {
                TPVV.mCallback.paymentResultOK(resultResponse);
            } catch (final Exception e) {
                e.getMessage();
            }
            ((WebViewPaymentActivity) presenter.view).finish();
        }

        final ErrorResponse errorResponse = presenter.errorResponse;
        if (errorResponse != null) {
            try {
                TPVV.mCallback.paymentResultKO(errorResponse);
            } catch (final Exception e) {
                e.getMessage();
            }
            ((WebViewPaymentActivity) presenter.view).finish();
        }

        // errorDetected is reported with a fixed code 5548 and a generic sent-data error message.
        if (presenter.errorDetected) {
            try {
                TPVV.mCallback.paymentResultKO(new ErrorResponse("5548",
                        "No se pudo realizar la operaci\u00f3n: Error en datos enviados."));
            } catch (final Exception e) {
                e.getMessage();
            }
            ((WebViewPaymentActivity) presenter.view).finish();
        }
    }

    public final void loadPost(
            final TPVVWebViewClient.PaymentListener callback,
            final String url,
            final byte[] data
    ) {
        // JavaScript and DOM storage are enabled and the client installed before postUrl, so the
        // first page load already runs scripts and is seen by TPVVWebViewClient.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        this.webView.setWebViewClient(new TPVVWebViewClient(callback, this));
        // postUrl sends data as the POST body to url.
        this.webView.postUrl(url,data);
    }

    public final void showSnackbar(final String actionText,
                              final String mensaje,
                              final int colorText
    ) {
        // The snackbar stays until its action is tapped; the action runs onBackPressed, which
        // closes only if an outcome has been recorded on the presenter.
        Snackbar
                .make(findViewById(android.R.id.content), mensaje, Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(colorText)
                .setAction(actionText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                })
                .show();
    }
}
