/*
 * Runs a direct card payment from the form screen: processPayment locks and dims the form, builds
 * the task parameters from the merchant credentials, and hands the task to the PaymentService. Its
 * callbacks report to the static TPVV.mCallback, passing a ResultResponse built by
 * toResultResponse on success or the task's error on failure. Either way they then finish the
 * activity.
 */
package com.lorlavan.tpvvinapplibrary.payment2;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.lorlavan.tpvvinapplibrary.AbstractTask;
import com.lorlavan.tpvvinapplibrary.PaymentService;
import com.lorlavan.tpvvinapplibrary.ResultResponse;
import com.lorlavan.tpvvinapplibrary.TPVV;
import com.lorlavan.tpvvinapplibrary.directPayment.DirectPaymentActivity;
import com.lorlavan.tpvvinapplibrary.params.MerchantCredentials;
import com.lorlavan.tpvvinapplibrary.request.DirectPaymentTask;
import com.lorlavan.tpvvinapplibrary.response.DirectPaymentResponseData;

public final class PaymentController {

    public final DirectPaymentTask processor;

    public final PaymentService service;
    public final PaymentViewHolder view;

    public PaymentController(final PaymentService paymentService, final PaymentViewHolder paymentViewHolder,
                             final DirectPaymentTask task) {
        service = paymentService;
        view = paymentViewHolder;
        processor = task;
    }

    /**
     * Copies the response fields one by one into a new ResultResponse; the identifier comes from
     * getMerchantIdentifier and extraParams is set to null.
     */
    public static ResultResponse toResultResponse(final PaymentController controller, DirectPaymentResponseData data) {
        ResultResponse response = new ResultResponse();
        response.setResponseCode(data.getResponse());
        response.setAmount(data.getAmount());
        response.setCurrency(data.getCurrency());
        response.setOrder(data.getOrder());
        response.setSignature(data.getSignature());
        response.setMerchantCode(data.getMerchantCode());
        response.setTerminal(data.getTerminal());
        response.setAuthorisationCode(data.getAuthorisationCode());
        response.setTransactionType(data.getTransactionType());
        response.setSecurePayment(data.getSecurePayment());
        response.setLanguage(data.getLanguage());
        response.setCardNumber(data.getCardNumber());
        response.setCardType(data.getCardType());
        response.setCardCountry(data.getCardCountry());
        response.setDate(data.getDate());
        response.setHour(data.getHour());
        response.setIdentifier(data.getMerchantIdentifier());
        response.setMerchantData(data.getMerchantData());
        response.setExpiryDate(data.getExpiryDate());
        response.setCardBrand(data.getCardBrand());
        response.setExtraParams(null);
        return response;
    }

    public final void processPayment(String merchantCode, String terminal, String secretKey) {
        // The view holder must be the DirectPaymentActivity itself, or this cast throws
        // ClassCastException before anything is locked.
        DirectPaymentActivity activity = (DirectPaymentActivity) view;
        // dim and lock the form while the payment is processed
        Animation animation = new AlphaAnimation(0.5F, 0.5F);
        // A zero duration with fillAfter keeps the form at half opacity from the start; without
        // fillAfter it would snap back to full opacity once the animation ends.
        animation.setDuration(0L);
        animation.setFillAfter(true);
        activity.cardNumberLayout.setEnabled(false);
        activity.expiryLayout.setEnabled(false);
        activity.cvvLayout.setEnabled(false);
        activity.acceptButton.setEnabled(false);
        // Nothing here re-enables the controls or hides the progress bar; both callbacks finish
        // the activity instead.
        activity.backButton.setEnabled(false);
        activity.formLayout.startAnimation(animation);
        activity.progressBar.setVisibility(View.VISIBLE);
        DirectPaymentTask.Params params = new DirectPaymentTask.Params(
                new MerchantCredentials(merchantCode, terminal, secretKey));
        // processor and params go to the service, which later calls onSuccess or onError with the
        // task's Result.
        service.execute(processor, params,
                                new AbstractTask.PaymentCallback<DirectPaymentTask.Result>() {
                                    @Override
                                    public void onSuccess(final DirectPaymentTask.Result result) {
                                        // Any exception from the mapping or the callback is caught
                                        // and dropped, so the finish() call below still runs.
                                        try {
                                            TPVV.mCallback.paymentResultOK(toResultResponse(PaymentController.this, result.data));
                                        } catch (Exception e) {
                                            e.getMessage();
                                        }
                                        ((DirectPaymentActivity) view).finish();
                                    }

                                    @Override
                                    public void onError(final DirectPaymentTask.Result result) {
                                        try {
                                            // result.error is passed as is to paymentResultKO; the
                                            // same catch keeps a failing callback from stopping
                                            // finish().
                                            TPVV.mCallback.paymentResultKO(result.error);
                                        } catch (Exception e) {
                                            e.getMessage();
                                        }
                                        ((DirectPaymentActivity) view).finish();
                                    }
                                });
    }
}
