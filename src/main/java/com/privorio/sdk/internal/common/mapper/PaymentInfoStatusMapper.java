/*
 * Copies the four payment status fields of a payment info entity, namely payment method, billing
 * information, contracts signed and has-contracts, into a public payment info object in the same
 * order.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.response.entity.PaymentInfoStatusEntity;
import com.privorio.sdk.model.PrivorioPaymentInfo;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentInfoStatusMapper {
    public static final PaymentInfoStatusMapper INSTANCE = new PaymentInfoStatusMapper();

    private PaymentInfoStatusMapper() {
    }

    public final PrivorioPaymentInfo toPrivorioPaymentInfo(PaymentInfoStatusEntity paymentInfoStatusEntity) {
        Intrinsics.checkNotNullParameter(paymentInfoStatusEntity, "$this$toPrivorioPaymentInfo");
        return new PrivorioPaymentInfo(paymentInfoStatusEntity.getPaymentMethod(), paymentInfoStatusEntity.getBillingInformation(), paymentInfoStatusEntity.getContractsSigned(), paymentInfoStatusEntity.getHasContracts());
    }
}
