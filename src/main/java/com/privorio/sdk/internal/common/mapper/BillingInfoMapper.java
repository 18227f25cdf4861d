package com.privorio.sdk.internal.common.mapper;

import com.privorio.sdk.internal.api.request.BillingInfoRequest;
import com.privorio.sdk.internal.api.response.BillingInfoResponse;
import com.privorio.sdk.internal.api.response.entity.BillingInfoEntity;
import com.privorio.sdk.model.PrivorioBillingInformation;

import kotlin.jvm.internal.Intrinsics;

public final class BillingInfoMapper {
    public static final BillingInfoMapper INSTANCE = new BillingInfoMapper();

    private BillingInfoMapper() {
    }

    /** Returns a BillingInfoRequest object from the PrivorioBillingInformation model. We want to send the country ID. */
    public final BillingInfoRequest toBillingInfoRequest(PrivorioBillingInformation receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$toBillingInfoRequest");
        // The field order differs from PrivorioBillingInformation, with cif before name, and the
        // country is sent as its numeric id turned into a string.
        return new BillingInfoRequest(receiver.isCompany(),
                receiver.getCif(), receiver.getName(), receiver.getSurname(),
                receiver.getAddress(), receiver.getCity(), receiver.getState(),
                String.valueOf(receiver.getCountry().getId()), receiver.getZipCode(), receiver.getPhone());
    }

    /** Returns a PrivorioBillingInformation object from the BillingInfoResponse. */
    public final PrivorioBillingInformation toPrivorioBillingInfo(BillingInfoResponse receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$toPrivorioBillingInfo");
        // The result is dereferenced directly, so the response must carry a non-null result.
        BillingInfoEntity result = receiver.getResult();
        // The id and the tax-free flag exist only on the response side; toBillingInfoRequest drops
        // both.
        return new PrivorioBillingInformation(result.getId(),
                result.isCompany(), result.getName(), result.getSurname(), result.getCif(),
                result.getAddress(), result.getCity(), result.getState(),
                CountryMapper.INSTANCE.toPrivorioCountry(result.getCountry()), result.getZipCode(), result.getPhone(),
                result.isTaxFree());
    }
}
