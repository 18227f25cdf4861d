/*
 * Sends a tracking event through TrackCATSApi, forwarding only main and actDetail with the access
 * token, and discards the response. There is no session check, so IOException from the call
 * reaches the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.repository.datasource.api.TrackCATSApi;

import java.io.IOException;

import unnamed.CatsTracker;

public class TrackCATSRepository extends Repository implements CatsTracker {

    private TrackCATSApi api;

    public TrackCATSRepository(TrackCATSApi api, Gson gson) {
        // No OAuth API is passed in, so the inherited gson field is assigned here directly.
        this.api = api;
        this.gson = gson;
    }

    @Override
    public void trackCATS(String main, String sub, String actCate, String actDetail, String actPlace) throws IOException {
        api.trackCATS(main, actDetail, getAccessToken()).execute();
    }
}
