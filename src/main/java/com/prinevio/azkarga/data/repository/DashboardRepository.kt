/*
 * Loads the dashboard for a date and an optional profile id, parses the reply through the
 * Repository helpers, and sends session failures to the login flow instead of returning a plain
 * error.
 */
package com.prinevio.azkarga.data.repository

import com.google.gson.Gson
import com.prinevio.azkarga.data.model.dashboard.DashboardRequest
import com.prinevio.azkarga.data.model.dashboard.DashboardResponse
import com.prinevio.azkarga.data.repository.datasource.api.DashboardApi
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi
import com.prinevio.core.data.model.Resource
import com.prinevio.core.exception.SessionExpiredException
import com.prinevio.core.exception.SessionRequiredException
import unnamed.DashboardDataSource

class DashboardRepository (
    oauthApi: OauthApi?,
    private val api: DashboardApi,
    gson: Gson?
) : Repository(oauthApi, gson), DashboardDataSource {
    override fun getDashboard(date: String, profileId:Int?): Resource<DashboardResponse?> {
        return try {
            checkSession(true)
            // Unlike the other calls in this package, execute is called without a safe call, so
            // the API method's result is used as non-null.
            val response = api.getDashboard(getAccessToken(),
                DashboardRequest(date,profileId)
            ).execute()
            return parseResponse(response) as Resource<DashboardResponse?>
        }
        catch (e: SessionRequiredException) {
            redirectToLogin() as Resource<DashboardResponse?>
        }
        catch (e: SessionExpiredException) {
            redirectToLogin() as Resource<DashboardResponse?>
        }
        catch (e:Exception){
            Resource.error(e::class.java.toString(),null)
        }
    }
}
