/*
 * Loads the plans list and records the chosen plan through the session-checked API. Both methods
 * check the session before a blocking Retrofit call. They report a non-2xx reply as an error
 * carrying the status code, and any exception as an error carrying the exception's class.
 */
package com.prinevio.azkarga.data.repository

import com.google.gson.Gson
import com.prinevio.azkarga.data.model.plans.PlanRequest
import com.prinevio.azkarga.data.model.plans.PlansListResponse
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi
import com.prinevio.azkarga.data.repository.datasource.api.PlansListApi
import com.prinevio.core.data.model.Resource
import unnamed.PlansListDataSource

class PlansListRepository(oauthApi: OauthApi?, private val api: PlansListApi, gson: Gson?) :
    Repository(oauthApi, gson), PlansListDataSource {

    /**
     * Returns the decoded body on success, so the success data can be null if the body is empty.
     */
    override fun getPlansList(): Resource<PlansListResponse> {
        return try {
            checkSession(true)
            val response = api.getPlansList(accessToken).execute()
            if (response.isSuccessful) {
                Resource.success(response.body())
            } else {
                // The message is the HTTP status code as text, so a 403 reply yields the error
                // "403".
                Resource.error(response.code().toString(), null)
            }
        } catch (e: Exception) {
            Resource.error(e.javaClass.toString(), null)
        }
    }

    override fun setPlan(planId: Int): Resource<PlanRequest> {
        return try {
            val planRequest = PlanRequest(planId)
            checkSession(true)
            val response = api.setPlan(accessToken, planRequest).execute()
            if (response.isSuccessful) {
                // A successful set carries no data: the response body is ignored and the
                // PlanRequest sent is not returned.
                Resource.success(null)
            } else {
                Resource.error(response.code().toString(), null)
            }
        } catch (e: Exception) {
            Resource.error(e.javaClass.toString(), null)
        }
    }

}
