package com.lorlavan.tpvvinapplibrary.response2;

import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The signed payment that the gateway returns, to be posted to its payment page.
 */
public final class RequestData {

    @SerializedName("Ds_SignatureVersion")
    private String signatureVersion;

    @SerializedName("Ds_MerchantParameters")
    private String merchantParameters;

    @SerializedName("Ds_Signature")
    private String signature;

    /** The form body that the web view posts to the payment page. */
    public final byte[] getContent() {
        try {
            return ("Ds_SignatureVersion=" + URLEncoder.encode(signatureVersion, "UTF-8")
                    + "&Ds_MerchantParameters=" + URLEncoder.encode(merchantParameters, "UTF-8")
                    + "&Ds_Signature=" + URLEncoder.encode(signature, "UTF-8")).getBytes("UTF-8");
        } catch (final UnsupportedEncodingException e) {
            return new byte[0];
        }
    }
}
