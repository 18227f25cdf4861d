/*
 * Keeps one RouteDetailFinalWrapper as JSON in GeneralDataShared rather than on a server. Saving
 * serialises the wrapper and stores the string, and loading parses that string back. Both use the
 * application context, not the context passed in. Neither method touches the session or the
 * network.
 */
package com.prinevio.azkarga.data.repository

import android.content.Context
import com.google.gson.Gson
import com.prinevio.azkarga.AzkargaApplication
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi
import com.prinevio.azkarga.domain.model.RouteDetailFinalWrapper
import com.prinevio.azkarga.manager.GeneralDataShared
import com.prinevio.core.data.model.Resource
import unnamed.JsonHelper
import unnamed.RouteDetailDataSource
import java.io.IOException

class RouteDetailFinalRouteRepository(oauthApi: OauthApi?, gson: Gson) :
    Repository(oauthApi, gson), RouteDetailDataSource {

    @Throws(IOException::class)
    override fun getRouteDetail(context: Context): Resource<RouteDetailFinalWrapper> {
        val routeDetailJson =
            GeneralDataShared.getInstance(AzkargaApplication.context()).routeDetailJson
        // When nothing has been saved yet, a fresh default wrapper is returned, so callers always
        // get a non-null wrapper on success.
        val routeDetailFinalWrapper = if (routeDetailJson == null) {
            RouteDetailFinalWrapper()
        } else {
            JsonHelper.fromJson(routeDetailJson, RouteDetailFinalWrapper::class.java) as RouteDetailFinalWrapper
        }
        return Resource.success(routeDetailFinalWrapper)
    }

    @Throws(IOException::class)
    override fun saveRouteDetail(context: Context, routeDetailFinalWrapper: RouteDetailFinalWrapper?): Resource<String> {
        // A null wrapper, or a null result from JsonHelper, is stored as the empty string, and
        // that same string is returned. A stored "" is not null, so getRouteDetail will pass it to
        // JsonHelper.fromJson instead of taking the default branch.
        var json = if (routeDetailFinalWrapper!=null) { JsonHelper.toJson(routeDetailFinalWrapper)} else { null }
        if (json==null) { json = ""}
        GeneralDataShared.getInstance(AzkargaApplication.context()).saveRouteDetailJson(json)
        return Resource.success(json)
    }
}
