package com.prinevio.azkarga.data.model.movements;

import com.google.gson.annotations.SerializedName;

/**
 * DownloadInvoiceResponse: the name of the document and its content as the backend sends it.
 */
public class DownloadInvoiceResponse {

    @SerializedName("nombre")
    private String nombre;
    @SerializedName("documento")
    private String documento;

    public String getNombre() {
        return nombre;
    }

    public String getDocumento() {
        return documento;
    }
}
