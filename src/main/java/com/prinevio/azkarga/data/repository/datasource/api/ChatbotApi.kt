/*
 * Declares the Retrofit call that asks the server for a chatbot URL; the returned Call sends
 * nothing until it is executed or enqueued.
 */
package com.prinevio.azkarga.data.repository.datasource.api

import com.prinevio.azkarga.data.model.chatbot.GetUrlChatBotRequest
import com.prinevio.azkarga.data.model.chatbot.GetUrlChatbotResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Communication Chatbot endPoints
 */
interface ChatbotApi {

    /**
     * A null authHeader makes Retrofit leave out the Authorization header entirely.
     */
    @POST("chatbot/getUrlChatbot")
    fun getUrlChatbot(
        @Header("Authorization") authHeader: String?,
        @Body body: GetUrlChatBotRequest
    ): Call<GetUrlChatbotResponse>
}
