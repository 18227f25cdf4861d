/*
 * Two authorized POST calls for charge point comments: one posts a new comment and reads no body,
 * and the other fetches comments into a single GetCommentsResponse.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.comment.AddChargePointCommentRequest;
import com.prinevio.azkarga.data.model.comment.GetCommentsRequest;
import com.prinevio.azkarga.data.model.comment.GetCommentsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AppCommentsCpApi {

    /**
     * The reply body is discarded, so callers learn the outcome only from the HTTP status.
     */
    @POST("appcommentscp/addComment")
    Call<Void> addComment(@Header("Authorization") String token,
                          @Body AddChargePointCommentRequest request
    );

    @POST("appcommentscp/getComments")
    Call<GetCommentsResponse> getCommentsNew(@Header("Authorization") String token,
                                             @Body GetCommentsRequest request
    );
}
