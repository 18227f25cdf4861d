/*
 * Outer envelope of the gateway's answer, filled by Gson, with a status code, a description and
 * the inner datosRespuesta payment data. DirectPaymentCallback needs code "0" and a non-null
 * datosRespuesta to look further; otherwise code and desc become the error.
 */
package com.lorlavan.tpvvinapplibrary.response;

import com.google.gson.annotations.SerializedName;

public final class GenericResponse {
    @SerializedName("code")
    private String code;
    @SerializedName("desc")
    private String desc;
    @SerializedName("datosRespuesta")
    private DirectPaymentResponseData datosRespuesta;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public DirectPaymentResponseData getDatosRespuesta() {
        return datosRespuesta;
    }


    @Override
    public String toString() {
        return "GenericResponseDP{" +
                "code='" + code + '\'' +
                ", desc='" + desc + '\'' +
                ", datosRespuesta=" + datosRespuesta +
                '}';
    }
}
