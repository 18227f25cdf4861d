/*
 * Declares the Retrofit GET that expands a token into a URL.
 */
package com.prinevio.azkarga.data.repository.datasource.api

import com.prinevio.azkarga.data.model.totem.ExpandedUrlResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Communication Totem endPoints
 */
interface TotemApi {

    /**
     * The tokenId is URL-encoded into the path, and the body may be null.
     */
    @GET("ttcliews/{tokenId}/value")
    fun getExpandedUrl(@Path("tokenId") tokenId: String): Call<ExpandedUrlResponse?>
}
