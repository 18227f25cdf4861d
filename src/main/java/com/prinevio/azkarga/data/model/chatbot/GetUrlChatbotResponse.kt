/*
 * Gson model holding one mutable string read from the urlChatbot key.
 */
package com.prinevio.azkarga.data.model.chatbot

import com.google.gson.annotations.SerializedName

data class GetUrlChatbotResponse(
    @SerializedName("urlChatbot") var urlChatbot: String
)
