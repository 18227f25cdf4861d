/*
 * Gson-mapped list of chargers, one ChargerInfoEntity each under the chargers key, plus
 * BaseResponse's error and status.
 */
package com.privorio.sdk.internal.api.response;

import com.google.gson.annotations.SerializedName;
import com.privorio.sdk.internal.api.response.entity.ChargerInfoEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * [ChargersInfoResponse] is responsible for
 * Mapping the chargers field of the response.
 */
public final class ChargersInfoResponse extends BaseResponse {

    @SerializedName("chargers")
    private final List<ChargerInfoEntity> chargers;

    /**
     * The list itself must be non-null. Its elements are not checked, and the list is stored as
     * passed, not copied.
     */
    public ChargersInfoResponse(final List<ChargerInfoEntity> chargers, final boolean error, final int status) {
        super(error, status);
        Intrinsics.checkNotNullParameter(chargers, "chargers");

        this.chargers = chargers;
    }

    public final List<ChargerInfoEntity> getChargers() {
        return this.chargers;
    }
}
