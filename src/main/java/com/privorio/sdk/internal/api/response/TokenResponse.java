/*
 * Gson-mapped token reply. When reading, Gson takes the token from either the jwt or the userToken
 * key, and it writes the token back only as jwt.
 */
package com.privorio.sdk.internal.api.response;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * [TokenResponse] is responsible for
 * Mapping the jwt field of the response.
 */
public final class TokenResponse extends BaseResponse {

    @SerializedName(value = "jwt", alternate = "userToken")
    private final String jwt;

    /**
     * A null jwt throws; error and status go to BaseResponse.
     */
    public TokenResponse(final String jwt, final boolean error, final int status) {
        super(error, status);
        Intrinsics.checkNotNullParameter(jwt, "jwt");

        this.jwt = jwt;
    }

    public final String getJwt() {
        return this.jwt;
    }
}
