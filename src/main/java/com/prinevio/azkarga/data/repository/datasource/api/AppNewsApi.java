/*
 * Retrieves the news feed as one AppNewsResponse through an authorized GET that has no body.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.news.AppNewsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface AppNewsApi {

    @GET("appnews/get-news")
    Call<AppNewsResponse> getAppNews(@Header("Authorization") String token);
}
