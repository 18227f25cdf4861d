/*
 * Fetches the chatbot URL using the session and response helpers inherited from Repository: check
 * the session, send an authorized request, parse the reply, and turn any exception into an error
 * Resource.
 */
package com.prinevio.azkarga.data.repository

import com.google.gson.Gson
import com.prinevio.azkarga.data.model.chatbot.GetUrlChatBotRequest
import com.prinevio.azkarga.data.model.chatbot.GetUrlChatbotResponse
import com.prinevio.azkarga.data.repository.datasource.api.ChatbotApi
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi
import com.prinevio.core.data.model.Resource
import unnamed.ChatbotDataSource

class ChatbotRepository (
    oauthApi: OauthApi?,
    private val api: ChatbotApi,
    gson: Gson?
) : Repository(oauthApi, gson), ChatbotDataSource {

    fun getUrlChatbot(): Resource<GetUrlChatbotResponse?> {
        return try {
            // This repository passes false, while the other repositories in this package pass
            // true; what the flag means is defined in Repository.
            checkSession(false)
            val response = api.getUrlChatbot(getAccessToken(),GetUrlChatBotRequest())?.execute()
            return parseResponse(response) as Resource<GetUrlChatbotResponse?>
        }
        catch (e:Exception){
            Resource.error(e::class.java.toString(),null)
        }
    }
}
