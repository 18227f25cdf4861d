/*
 * Declares the Retrofit POST that uploads a notification survey answer.
 */
package com.prinevio.azkarga.data.repository.datasource.api

import com.prinevio.azkarga.data.model.notifications.NotificationSurveyAnswer
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface NotificationApi {

    /**
     * Unlike most calls here, the token is non-null, so the Authorization header is always sent.
     */
    @POST("poll/uploadPoll")
    fun uploadPoll(
        @Header("Authorization") accessToken: String,
        @Body uploadPollRequest: NotificationSurveyAnswer
    ): Call<Void>

}
