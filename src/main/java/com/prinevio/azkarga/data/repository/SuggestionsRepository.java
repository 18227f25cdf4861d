/*
 * Fetches place suggestions for a search query near a latitude and longitude, then stamps each
 * returned suggestion with the query text that produced it. The request goes out without a session
 * check or access token, and the Resource from parseResponse is otherwise returned as is.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.NewAccountDataMapper;
import com.prinevio.azkarga.data.model.suggestions.SuggestionsRequest;
import com.prinevio.azkarga.data.model.suggestions.SuggestionsResponse;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.azkarga.data.repository.datasource.api.SuggestionsApi;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;
import java.util.List;

import unnamed.SuggestionApi;

public class SuggestionsRepository extends Repository implements SuggestionApi {

    private SuggestionsApi api;
    private NewAccountDataMapper mapper;

    public SuggestionsRepository(OauthApi oauthApi, SuggestionsApi api, NewAccountDataMapper mapper, Gson gson) {
        super(oauthApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    @Override
    public Resource<List<SuggestionsResponse>> getSuggestions(String query, Double latitude, Double longitude) throws IOException {
        // Non-success results, and successes with null data, pass through unchanged.
        Resource<List<SuggestionsResponse>> response = parseResponse(api.getSuggestions(new SuggestionsRequest(query, latitude, longitude)).execute());
        if (response.status == Resource.Status.SUCCESS && response.data != null) {
            List<SuggestionsResponse> list = response.data;
            if (!list.isEmpty()) {
                // Items are changed in place, so for the query "park" every item in the returned
                // list reports "park" as its original search.
                list.forEach(suggestionsResponse -> suggestionsResponse.setOriginalSearch(query));
            }
        }
        return response;
    }
}
