/*
 * Declares one Retrofit POST that sends a SuggestionsRequest body and receives a list of
 * SuggestionsResponse, without an Authorization header.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.suggestions.SuggestionsRequest;
import com.prinevio.azkarga.data.model.suggestions.SuggestionsResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SuggestionsApi {

    @POST("appchargepoint/suggestions")
    Call<List<SuggestionsResponse>> getSuggestions(@Body SuggestionsRequest suggestionRequest);
}
