/*
 * Type token that lets Gson read a payment-required body as PublicChargePaymentResponse in
 * ApiServiceCallbackNullable.
 */
package com.privorio.sdk.service.callback;

import com.google.gson.reflect.TypeToken;
import com.privorio.sdk.internal.api.response.PublicChargePaymentResponse;

public final class ApiServiceCallbackNullable$$special$$inlined$fromJson$1 extends TypeToken<PublicChargePaymentResponse> {
}
