/*
 * Gson-mapped reply to linking a charger. Besides error and status, it carries a numeric code and
 * the charger as a String.
 */
package com.privorio.sdk.internal.api.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * [LinkChargerResponse] is responsible for
 * Mapping the code and charger fields of the response.
 */
public final class LinkChargerResponse extends BaseResponse {

    @SerializedName("charger")
    private final String charger;

    @SerializedName("code")
    private final int code;

    /**
     * Takes code before charger, the reverse of the field order; a null charger throws.
     */
    public LinkChargerResponse(final int code, final String charger, final boolean error, final int status) {
        super(error, status);
        Intrinsics.checkNotNullParameter(charger, "charger");

        this.code = code;
        this.charger = charger;
    }

    public final String getCharger() {
        return this.charger;
    }

    public final int getCode() {
        return this.code;
    }

}
