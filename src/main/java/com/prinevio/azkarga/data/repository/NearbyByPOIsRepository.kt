/*
 * Fetches nearby points of interest for a request through the session-checked API and wraps the
 * result in a Resource. The session check runs before the synchronous call, and a failure in
 * either becomes an error result instead of an exception.
 */
package com.prinevio.azkarga.data.repository

import com.google.gson.Gson
import com.prinevio.azkarga.data.model.map.GetNearbyByPOIsRequest
import com.prinevio.azkarga.data.repository.datasource.api.NearbyByPOIsApi
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi
import com.prinevio.azkarga.domain.model.NearbyByPOIsModel
import com.prinevio.core.data.model.Resource
import unnamed.NearbyByPOIsRepositoryContract
import java.io.IOException

class NearbyByPOIsRepository (oauthApi: OauthApi?, private val api: NearbyByPOIsApi, gson: Gson?) :
    Repository(oauthApi, gson), NearbyByPOIsRepositoryContract {

    @Throws(IOException::class)
    override fun getNearbyByPOIs(request: GetNearbyByPOIsRequest): Resource<NearbyByPOIsModel?> {
        return try {
            checkSession(true)
            parseResponse(api.getNearbyByPOIs(accessToken, request)?.execute()) as Resource<NearbyByPOIsModel?>
        } catch (e: Exception) {
            // The error message is the exception's class string, for example "class
            // java.io.IOException", and the data is null.
            Resource.error(e.javaClass.toString(), null)
        }
    }

}
