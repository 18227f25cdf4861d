package com.prinevio.azkarga.data.model.poll;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the texts of one poll question, one per language.
 */
public class PollLanguagesQuestions {

    @SerializedName("es")
    private String es = null;

    @SerializedName("en")
    private String en = null;

    public String getEs() {
        return es;
    }

    public String getEn() {
        return en;
    }
}
