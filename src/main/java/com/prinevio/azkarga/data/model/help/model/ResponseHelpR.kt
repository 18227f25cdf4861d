package com.prinevio.azkarga.data.model.help.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The answer of a FAQ: its HTML text and, when it has one, the tag of its video. The keys follow
 * the snake_case of FaqHelpR.
 */
class ResponseHelpR : Serializable {
    @SerializedName("response_text")
    var responseText: String? = null
    @SerializedName("video")
    var video: String? = null
}
