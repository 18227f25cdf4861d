/*
 * Gson-mapped reply to a forgot-password request. The sent value is a String, not a boolean, and
 * is returned as received.
 */
package com.privorio.sdk.internal.api.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * [ForgotPasswordResponse] is responsible for
 * Mapping the sent field of the response.
 */
public final class ForgotPasswordResponse extends BaseResponse {

    @SerializedName("sent")
    private final String sent;

    /**
     * A null sent argument throws; error and status go to BaseResponse.
     */
    public ForgotPasswordResponse(final String sent, final boolean error, final int status) {
        super(error, status);
        Intrinsics.checkNotNullParameter(sent, "sent");

        this.sent = sent;
    }

    public final String getSent() {
        return this.sent;
    }

}
