/*
 * Maps payment entities, singly or as a list, to public payment objects. The list version
 * delegates each element to the single-item mapping through the shared instance.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.response.entity.PaymentEntity;
import com.privorio.sdk.model.PrivorioPayment;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PaymentMapper {
    public static final PaymentMapper INSTANCE = new PaymentMapper();

    private PaymentMapper() {
    }

    public final PrivorioPayment toPrivorioPayment(PaymentEntity paymentEntity) {
        Intrinsics.checkNotNullParameter(paymentEntity, "$this$toPrivorioPayment");
        // The timestamp is multiplied by 1000 before it is stored, so an entity value of 1,234
        // becomes 1,234,000; every other field is copied unchanged.
        return new PrivorioPayment(paymentEntity.getPaymentId(), paymentEntity.getUserId(), paymentEntity.getUserName(), paymentEntity.getUserSurname(), paymentEntity.getAmount(), paymentEntity.getDateTimeStamp() * 1000, paymentEntity.getEnergy(), paymentEntity.getChargingTimeInSeconds(), paymentEntity.getChargerId(), paymentEntity.getChargerModel(), paymentEntity.getChargerGroup(), paymentEntity.getCurrencyIsoCode());
    }

    /**
     * The list must not be null. The output keeps the input order and has the same size, and an
     * empty list gives an empty list.
     */
    public final List<PrivorioPayment> toPrivorioPayments(List<PaymentEntity> list) {
        Intrinsics.checkNotNullParameter(list, "$this$toPrivorioPayments");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (PaymentEntity paymentEntity : list) {
            arrayList.add(INSTANCE.toPrivorioPayment(paymentEntity));
        }
        return arrayList;
    }
}
