/*
 * Requests a route for the given parameters from the session-checked API. It returns the parsed
 * Resource on success. A missing or expired session turns into the result of redirectToLogin
 * rather than an error.
 */
package com.prinevio.azkarga.data.repository

import android.content.Context
import com.google.gson.Gson
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi
import com.prinevio.azkarga.data.repository.datasource.api.RoutePlannerApi
import com.prinevio.azkarga.domain.model.RouteParameters
import com.prinevio.core.data.model.Resource
import com.prinevio.core.exception.SessionExpiredException
import com.prinevio.core.exception.SessionRequiredException
import unnamed.RoutePlannerDataSource
import java.io.IOException

class RoutePlannerRepository(oauthApi: OauthApi?, gson: Gson, private val api: RoutePlannerApi) : Repository(oauthApi, gson), RoutePlannerDataSource {

    @Throws(IOException::class)
    override fun getRoute(context: Context, routeParameters: RouteParameters?): Resource<Any?> {
        return try {
            checkSession(true)
            // If getRoute returns null, parseResponse receives null.
            parseResponse(api.getRoute(accessToken, routeParameters)?.execute()) as Resource<Any?>
        } catch (e: SessionRequiredException) {
            redirectToLogin() as Resource<Any?>
        } catch (e: SessionExpiredException) {
            redirectToLogin() as Resource<Any?>
        }
    }
}
