/*
 * Response to a password change. It adds password, msg and a numeric code to the error and status
 * read by BaseResponse, where the error flag may arrive under either the error or the isError key.
 */
package com.privorio.sdk.internal.api.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordResponse extends BaseResponse {

    @SerializedName("password")
    private final String password;

    @SerializedName("msg")
    private final String msg;

    @SerializedName("code")
    private final int code;

    /**
     * password and msg must be non-null; the last two arguments go to BaseResponse.
     */
    public ChangePasswordResponse(final String password, final String msg, final int code, final boolean error, final int status) {
        super(error, status);
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(msg, "msg");

        this.password = password;
        this.msg = msg;
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getPassword() {
        return this.password;
    }
}
