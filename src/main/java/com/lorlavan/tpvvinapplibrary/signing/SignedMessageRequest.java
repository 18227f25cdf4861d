/*
 * Gson-serializable request body that pairs a signature and a message under the keys "firma" and
 * "mensaje".
 */
package com.lorlavan.tpvvinapplibrary.signing;

import com.google.gson.annotations.SerializedName;

public final class SignedMessageRequest {
    @SerializedName("firma")
    private String signature;

    @SerializedName("mensaje")
    private String message;

    /**
     * There are no getters, so only serialization reads these fields.
     */
    public SignedMessageRequest(String signature, String message) {
        this.signature = signature;
        this.message = message;
    }
}
