/*
 * Carries four string values, uuid, idt, pr and callback, which the constructor sets together and
 * the getters and setters read or replace.
 */
package com.prinevio.azkarga.data.model.dmp;

import com.google.gson.annotations.SerializedName;

public class DMPGetScreenViewWrapper {

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("idt")
    private String idt;

    @SerializedName("pr")
    private String pr;

    @SerializedName("callback")
    private String callback;

    /**
     * No value is checked; nulls are stored as given.
     */
    public DMPGetScreenViewWrapper(String uuid, String idt, String pr, String callback) {
        this.uuid = uuid;
        this.idt = idt;
        this.pr = pr;
        this.callback = callback;
    }

    public String getCallback() {
        return callback;
    }

    public String getIdt() {
        return idt;
    }

    public String getPr() {
        return pr;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setIdt(String idt) {
        this.idt = idt;
    }

    public void setPr(String pr) {
        this.pr = pr;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
