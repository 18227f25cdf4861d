package com.prinevio.azkarga.data.model.help.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The whole help file: FAQs, the video gallery and the driving tips.
 */
public class ItemVideosHelpR implements Serializable {

    @SerializedName("faqs")
    private FaqsHelpR faqs;
    @SerializedName("gallery")
    private GalleryHelpR gallery;
    @SerializedName("tips")
    private TipsHelpR tips;

    public FaqsHelpR getFaqs() {
        return faqs;
    }

    public GalleryHelpR getGallery() {
        return gallery;
    }

    public TipsHelpR getTips() {
        return tips;
    }
}
