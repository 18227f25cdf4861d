/*
 * Maps a payment charge details response into a public order and builds its nested currency,
 * charger and group objects field by field. The type string is turned into an order type by a
 * private lookup, and every other value is copied unchanged.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.response.GetPaymentChargeDetailsResponse;
import com.privorio.sdk.model.PrivorioCurrency;
import com.privorio.sdk.model.PrivorioOrder;
import com.privorio.sdk.model.PrivorioOrderCharger;
import com.privorio.sdk.model.PrivorioOrderGroup;
import com.privorio.sdk.model.PrivorioOrderType;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentChargeDetailsMapper {
    public static final PaymentChargeDetailsMapper INSTANCE = new PaymentChargeDetailsMapper();
    private static final String PUBLIC_CHARGE = "public_charge";
    private static final String CONTRACT_CHARGE = "contract_charge";

    private PaymentChargeDetailsMapper() {
    }

    /**
     * Only "public_charge" gives PRE_PAYMENT and only "contract_charge" gives POST_PAYMENT; any
     * other string gives UNDEFINED. The hash comparison only narrows the choice, and the equals
     * call decides, so a different string with a matching hash still falls to UNDEFINED. A null
     * type throws NullPointerException at hashCode.
     */
    private final PrivorioOrderType getPrivorioOrderType(String str) {
        int hashCode = str.hashCode();
        if (hashCode == 947426634) {
            if (str.equals(PUBLIC_CHARGE)) {
                return PrivorioOrderType.PRE_PAYMENT;
            }
            return PrivorioOrderType.UNDEFINED;
        } else if (hashCode != 1044518529) {
            return PrivorioOrderType.UNDEFINED;
        } else {
            if (str.equals(CONTRACT_CHARGE)) {
                return PrivorioOrderType.POST_PAYMENT;
            }
            return PrivorioOrderType.UNDEFINED;
        }
    }

    /**
     * The currency, charger and group getters are each dereferenced straight away, so a response
     * missing any of them fails with NullPointerException instead of yielding a partial order. The
     * currency getter is called once for each of its four fields.
     */
    public final PrivorioOrder toPrivorioOrder(GetPaymentChargeDetailsResponse getPaymentChargeDetailsResponse) {
        Intrinsics.checkNotNullParameter(getPaymentChargeDetailsResponse, "$this$toPrivorioOrder");
        return new PrivorioOrder(getPaymentChargeDetailsResponse.getId(), getPaymentChargeDetailsResponse.getSubtotal(), getPaymentChargeDetailsResponse.getTax(), getPrivorioOrderType(getPaymentChargeDetailsResponse.getType()), getPaymentChargeDetailsResponse.getTaxPercentage(), getPaymentChargeDetailsResponse.getTotal(), getPaymentChargeDetailsResponse.getChargingTimeInSeconds(), getPaymentChargeDetailsResponse.getCreatedAtInSeconds(), getPaymentChargeDetailsResponse.getEnergyInKwh(), new PrivorioCurrency(getPaymentChargeDetailsResponse.getCurrency().getId(), getPaymentChargeDetailsResponse.getCurrency().getCode(), getPaymentChargeDetailsResponse.getCurrency().getName(), getPaymentChargeDetailsResponse.getCurrency().getSymbol()), new PrivorioOrderCharger(getPaymentChargeDetailsResponse.getCharger().getId(), getPaymentChargeDetailsResponse.getCharger().getName()), new PrivorioOrderGroup(getPaymentChargeDetailsResponse.getGroup().getId(), getPaymentChargeDetailsResponse.getGroup().getName()));
    }
}
