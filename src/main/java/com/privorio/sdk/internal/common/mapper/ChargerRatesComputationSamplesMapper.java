/*
 * Turns a rates computation samples response into the SDK model. The fee type string becomes an
 * enum, each example entity goes through the item mapper in order, and the currency goes through
 * CurrencyMapper. The two fees are copied unchanged. The mapper is a stateless singleton.
 */
package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.response.GetChargerRatesComputationSamplesResponse;
import com.privorio.sdk.internal.api.response.entity.ChargerRateComputationSampleItemEntity;
import com.privorio.sdk.model.PrivorioChargerRateComputationSampleItem;
import com.privorio.sdk.model.PrivorioChargerRatesComputationSamples;
import com.privorio.sdk.model.PrivorioCurrency;
import com.privorio.sdk.model.PrivorioVariableFeeType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChargerRatesComputationSamplesMapper {
    /**
     * Single shared instance; the private constructor prevents others.
     */
    public static final ChargerRatesComputationSamplesMapper INSTANCE = new ChargerRatesComputationSamplesMapper();

    private ChargerRatesComputationSamplesMapper() {
    }

    /**
     * Converts a String tariff variable fee type into a PrivorioVariableFeeType. In case no mapping
     * is possible PrivorioVariableFeeType.ACCESS will be returned.
     */
    private final PrivorioVariableFeeType variableFeeTypeFrom(String variableFeeType) {
        // Matches on the hash first and then confirms with equals, so a different string that
        // happens to share a hash still ends at ACCESS. A null fee type throws here.
        switch (variableFeeType.hashCode()) {
            case -1298713976:
                if (variableFeeType.equals("energy")) {
                    return PrivorioVariableFeeType.ENERGY;
                }
                // Hash matched but text did not, so control leaves the switch and falls to ACCESS.
                break;
            case 3560141:
                if (variableFeeType.equals("time")) {
                    return PrivorioVariableFeeType.TIME;
                }
        }

        // Matching is exact and case sensitive: "Energy", "" or any unknown value all give ACCESS.
        return PrivorioVariableFeeType.ACCESS;
    }

    /** Converts GetChargerRatesComputationSamplesResponse into a PrivorioChargerRatesComputationSamples. */
    public final PrivorioChargerRatesComputationSamples toPrivorioChargerRatesComputationSamples(GetChargerRatesComputationSamplesResponse receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$toPrivorioChargerRatesComputationSamples");
        double accessFee = receiver.getAccessFee();
        PrivorioVariableFeeType feeType = variableFeeTypeFrom(receiver.getVariableFeeType());
        double variableFee = receiver.getVariableFee();
        Iterable<ChargerRateComputationSampleItemEntity> examples = receiver.getExamples();
        // Capacity hint only: the real size when examples is a Collection, otherwise 10.
        ArrayList<PrivorioChargerRateComputationSampleItem> samples = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(examples, 10));
        // Sample order follows the response's example order.
        for (ChargerRateComputationSampleItemEntity example : examples) {
            samples.add(PrivorioChargerRateComputationSampleItemMapper.INSTANCE.toPrivorioChargerRateComputationSampleItem(example));
        }
        PrivorioCurrency currency = CurrencyMapper.INSTANCE.toPrivorioCurrency(receiver.getCurrency());
        // Arguments go as access fee, fee type, variable fee, samples, then currency.
        return new PrivorioChargerRatesComputationSamples(accessFee, feeType, variableFee, samples, currency);
    }
}
