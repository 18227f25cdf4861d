package com.prinevio.azkarga.data.model.help.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The driving tips card of the help file and the tip categories it opens.
 */
public class TipsHelpR implements Serializable {

    @SerializedName("mainTitle")
    private String mainTitle;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("cta")
    private String cta;
    @SerializedName("image")
    private String image;
    @SerializedName("categories")
    private List<TipsCategory> categories;

    public String getMainTitle() {
        return mainTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCta() {
        return cta;
    }

    public String getImage() {
        return image;
    }

    public List<TipsCategory> getCategories() {
        return categories;
    }
}
