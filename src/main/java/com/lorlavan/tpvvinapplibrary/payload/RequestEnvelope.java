/*
 * Wraps a PaymentRequest with version, bundle and platform fields; toMap nests the request as JSON
 * text under datosPeticion rather than as separate entries.
 */
package com.lorlavan.tpvvinapplibrary.payload;

import com.google.gson.annotations.SerializedName;
import com.lorlavan.tpvvinapplibrary.crypto.JsonCodec;

import java.util.HashMap;

public final class RequestEnvelope {

    @SerializedName("version")
    private String version = "2.3.0";

    @SerializedName("bundle")
    private String bundle;

    @SerializedName("so")
    private String platform = "Android";

    @SerializedName("datosPeticion")
    private PaymentRequest datosPeticion;

    public final PaymentRequest getRequest() {
        return this.datosPeticion;
    }

    public final HashMap<String,String> toMap() {
        HashMap<String,String> map = new HashMap<String,String>();
        // version and so keep their fixed defaults because no setter changes them; bundle is put
        // even when null.
        map.put("version", version);
        map.put("bundle", bundle);
        map.put("so", platform);
        // setRequest must come first: a null datosPeticion throws NullPointerException here.
        map.put("datosPeticion", JsonCodec.toJsonString(datosPeticion.toMap()));
        return map;
    }

    public final void setRequest(final PaymentRequest request) {
        this.datosPeticion = request;
    }

    public final void setBundle(final String bundle) {
        this.bundle = bundle;
    }
}
