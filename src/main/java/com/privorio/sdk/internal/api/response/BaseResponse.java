package com.privorio.sdk.internal.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * [BaseResponse] is responsible for
 * Mapping the error and status fields shared by the responses
 * @property [error] error flag of the response
 * @property [status] status code of the response
 */
public class BaseResponse {

    /**
     * Gson accepts either "error" or "isError" for this flag.
     */
    @SerializedName(value = "error", alternate = "isError")
    private final boolean error;

    /**
     * Defaults to 0 when the field is absent from the JSON, as for any unset int.
     */
    @SerializedName("status")
    private final int status;

    public BaseResponse(final boolean error, final int status) {
        this.error = error;
        this.status = status;
    }

    public final boolean getError() {
        return this.error;
    }

    public final int getStatus() {
        return this.status;
    }

}
