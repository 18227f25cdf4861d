/*
 * Provides two reads authorized by the access token, the mobility data and its service list. Each
 * follows the same sequence: checkSession(true), an API call with getAccessToken(), execute, then
 * parseResponse. A failure at any step becomes Resource.error carrying the exception's class
 * string instead of being thrown.
 */
package com.prinevio.azkarga.data.repository

import com.google.gson.Gson
import com.prinevio.azkarga.data.model.moremobility.GetMoreMobilityResponse
import com.prinevio.azkarga.data.model.moremobility.GetMoreMobilityServicesResponse
import com.prinevio.azkarga.data.repository.datasource.api.MoreMobilityApi
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi
import com.prinevio.core.data.model.Resource
import unnamed.MoreMobilityDataSource

class MoreMobilityRepository(
    oauthApi: OauthApi?,
    private val api: MoreMobilityApi,
    gson: Gson?
) : Repository(oauthApi, gson), MoreMobilityDataSource {

    override fun getMoreMobility(): Resource<GetMoreMobilityResponse> {
        return try {
            checkSession(true)
            // Only the access token is passed to the API; this endpoint takes no request object.
            val response = api.getMoreMobility(getAccessToken())?.execute()
            return parseResponse(response) as Resource<GetMoreMobilityResponse>
        } catch (e: Exception) {
            Resource.error(e::class.java.toString(), null)
        }
    }

    override fun getMoreMobilityServices(): Resource<GetMoreMobilityServicesResponse> {
        return try {
            checkSession(true)
            val response = api.getMoreMobilityServices(getAccessToken())?.execute()
            // Same flow as getMoreMobility; the cast target names the services response type that
            // callers receive.
            return parseResponse(response) as Resource<GetMoreMobilityServicesResponse>
        } catch (e: Exception) {
            Resource.error(e::class.java.toString(), null)
        }
    }
}
