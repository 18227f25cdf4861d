/*
 * Fetches inspirational phrases from one path through two overloads that differ only in the query
 * parameter they add.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.inspirationalphrase.InspirationalPhraseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface AppInspirationalPhraseApi {

    /**
     * Java picks this overload for an Integer argument. For example, getInspirationalPhrase(t, 5)
     * sends ?idPhrase=5. getInspirationalPhrase(t, null) also lands here, and Retrofit drops the
     * null query, so no parameter is sent.
     */
    @GET("appinspirationalphrase/get-inspirational-phrase")
    Call<List<InspirationalPhraseResponse>> getInspirationalPhrase(
            @Header("Authorization") String token, @Query("idPhrase") Integer idPhrase);

    /**
     * Java picks this overload for a boolean argument. A primitive can never be null, so
     * zeroPriority=true or zeroPriority=false is always sent.
     */
    @GET("appinspirationalphrase/get-inspirational-phrase")
    Call<List<InspirationalPhraseResponse>> getInspirationalPhrase(
            @Header("Authorization") String token, @Query("zeroPriority") boolean zeroPriority);
}
