/*
 * Declares the Retrofit endpoints for surveys. One GET fetches a poll by survey ID, with language
 * and customer query parameters. Three calls keyed by a hash upload answers, upload metadata and
 * activate the poll. Each method returns an unexecuted Call, so the caller decides when, and on
 * which thread, it runs.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.poll.Poll;
import com.prinevio.azkarga.data.model.poll.PollAnswers;
import com.prinevio.azkarga.data.model.poll.PollMetadataBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PollApi {
    @GET("{surveyID}/")
    @Headers({"Content-Type:application/json"})
    Call<Poll> downloadPoll(@Path("surveyID") String surveyID, @Query("language") String language, @Query("customerid") String customerID);

    /**
     * Void as the response type means callers get only the HTTP status back, not a body.
     */
    @POST("{hash}/")
    @Headers({"Content-Type:application/json"})
    Call<Void> sendPoll(@Path("hash") String hash, @Body PollAnswers pollAnswers);

    @PUT("{hash}/metadata")
    @Headers({"Content-Type:application/json"})
    Call<Void> metadataPoll(@Path("hash") String hash, @Body PollMetadataBody pollMetadataBody);

    @PUT("{hash}/activate")
    @Headers({"Content-Type:application/json"})
    Call<Void> activatePoll(@Path("hash") String hash);

}
