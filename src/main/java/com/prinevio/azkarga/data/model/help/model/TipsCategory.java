package com.prinevio.azkarga.data.model.help.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One category of driving tips; it travels as JSON to the tips screen.
 */
public class TipsCategory implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;

    public String getTitle() {
        return title;
    }
}
