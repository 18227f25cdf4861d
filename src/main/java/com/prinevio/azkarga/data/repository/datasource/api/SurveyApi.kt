/*
 * Declares Retrofit calls that fetch the surveys to show and then submit the user's answers.
 */
package com.prinevio.azkarga.data.repository.datasource.api

import com.prinevio.azkarga.data.model.survey.Survey
import com.prinevio.azkarga.data.model.survey.SurveyAnswerRequest
import com.prinevio.azkarga.data.model.survey.SurveyRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface SurveyApi {

    /**
     * The reply is parsed as a JSON list, which may be empty when no survey applies.
     */
    @POST("survey/show")
    fun getSurvey(
        @Header("Authorization") authHeader: String?,
        @Body body: SurveyRequest
    ): Call<List<Survey>>

    /**
     * The answers are written with a Void reply, so only the status shows whether they were
     * accepted.
     */
    @POST("survey/responses")
    fun sendResponseSurvey(
        @Header("Authorization") authHeader: String?,
        @Body body: SurveyAnswerRequest
    ): Call<Void>
}
