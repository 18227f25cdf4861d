/*
 * Gson binding for a gateway answer with "firma" and "mensaje" fields.
 */
package com.lorlavan.tpvvinapplibrary.signing;

import com.google.gson.annotations.SerializedName;

public final class SignatureResponse {
    @SerializedName("firma")
    private String signature;

    @SerializedName("mensaje")
    private String message;

    // Returns the "mensaje" field
    public final String getSignature() {
        return this.message;
    }
}
