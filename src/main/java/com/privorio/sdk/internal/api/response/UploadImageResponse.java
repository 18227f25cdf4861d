/*
 * Gson-mapped reply to an image upload, holding a msg String beside error and status.
 */
package com.privorio.sdk.internal.api.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * [UploadImageResponse] is responsible for
 * Mapping the msg field of the response.
 */
public final class UploadImageResponse extends BaseResponse {

    @SerializedName("msg")
    private final String msg;

    /**
     * msg must be non-null; error and status go to BaseResponse.
     */
    public UploadImageResponse(final String msg, final boolean error, final int status) {
        super(error, status);
        Intrinsics.checkNotNullParameter(msg, "msg");

        this.msg = msg;
    }

    public final String getMsg() {
        return this.msg;
    }

}
