/*
 * Fetches survey questions and posts survey answers with the base class's access token. Unlike its
 * sibling repositories, it runs no session check and catches nothing. Any network or parsing
 * exception therefore reaches the caller, and the result shape comes entirely from parseResponse.
 */
package com.prinevio.azkarga.data.repository

import com.google.gson.Gson
import com.prinevio.azkarga.data.model.survey.Survey
import com.prinevio.azkarga.data.model.survey.SurveyAnswerRequest
import com.prinevio.azkarga.data.model.survey.SurveyRequest
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi
import com.prinevio.azkarga.data.repository.datasource.api.SurveyApi
import com.prinevio.core.data.model.Resource
import unnamed.SurveyService
import java.io.IOException

class SurveyRepository(
    oauthApi: OauthApi?,
    private val api: SurveyApi,
    gson: Gson?
) :
    Repository(oauthApi, gson), SurveyService {

    @Throws(IOException::class)
    override fun getSurvey(idCupr: Int, sessionId: String, rechargeId: Int?): Resource<List<Survey>> {
        // The three arguments are packed into one SurveyRequest. rechargeId may be null.
        return parseResponse(api.getSurvey(accessToken, SurveyRequest(idCupr, sessionId, rechargeId)).execute()) as Resource<List<Survey>>
    }

    @Throws(IOException::class)
    override fun sendResponseSurvey(surveyAnswer: SurveyAnswerRequest): Resource<Void> {
        return parseResponse(api.sendResponseSurvey(accessToken, surveyAnswer).execute()) as Resource<Void>
    }
}
