/*
 * Declares Retrofit POST calls for the community news feed, its comments and reactions, user
 * consents and badges. Each call takes an optional Authorization value and returns a Call that
 * sends nothing until it is executed or enqueued. The write operations return Call<Void>, so
 * callers learn the outcome only from the HTTP status. The badge calls sit under the badge/ path
 * rather than community/.
 */
package com.prinevio.azkarga.data.repository.datasource.api

import com.prinevio.azkarga.data.model.community.AddCommentsInteractionRequest
import com.prinevio.azkarga.data.model.community.AddNewCommentsRequest
import com.prinevio.azkarga.data.model.community.AddNewsInteractionRequest
import com.prinevio.azkarga.data.model.community.DeleteNewsCommentsRequest
import com.prinevio.azkarga.data.model.community.GetBadgesProgressRequest
import com.prinevio.azkarga.data.model.community.GetBadgesProgressResponse
import com.prinevio.azkarga.data.model.community.GetCommunityHasUpdatesRequest
import com.prinevio.azkarga.data.model.community.GetCommunityHasUpdatesResponse
import com.prinevio.azkarga.data.model.community.GetCommunityNewsRequest
import com.prinevio.azkarga.data.model.community.GetCommunityNewsResponse
import com.prinevio.azkarga.data.model.community.GetEarnedBadgesResponse
import com.prinevio.azkarga.data.model.community.GetNewsCommentsRequest
import com.prinevio.azkarga.data.model.community.GetNewsCommentsResponse
import com.prinevio.azkarga.data.model.community.GetNewsCommentsResponsesRequest
import com.prinevio.azkarga.data.model.community.GetNewsCommentsResponsesResponse
import com.prinevio.azkarga.data.model.community.UpdateUserConsentsRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * On every method here, a null authHeader makes Retrofit omit the Authorization header instead of
 * sending an empty one.
 */
interface CommunityApi {

    // ---------- Community ----------

    @POST("community/getCommunityHasUpdates")
    fun getCommunityHasUpdates(
        @Header("Authorization") authHeader: String?,
        @Body body: GetCommunityHasUpdatesRequest
    ): Call<GetCommunityHasUpdatesResponse>

    /**
     * The request object carries the query, and the parsed GetCommunityNewsResponse is the body of
     * a successful reply.
     */
    @POST("community/getCommunityNews")
    fun getCommunityNews(
        @Header("Authorization") authHeader: String?,
        @Body body: GetCommunityNewsRequest
    ): Call<GetCommunityNewsResponse>

    /**
     * Any response body is discarded, so success means only a 2xx status.
     */
    @POST("community/updateUserConsents")
    fun updateUserConsents(
        @Header("Authorization") authHeader: String?,
        @Body body: UpdateUserConsentsRequest
    ): Call<Void>

    /**
     * Like the other Void calls, this one confirms the write only through its status code.
     */
    @POST("community/addNewsInteraction")
    fun addNewsInteraction(
        @Header("Authorization") authHeader: String?,
        @Body body: AddNewsInteractionRequest
    ): Call<Void>

    /**
     * The Kotlin name is singular but the path is plural; the server sees only the path string.
     */
    @POST("community/addCommentsInteraction")
    fun addCommentInteraction(
        @Header("Authorization") authHeader: String?,
        @Body body: AddCommentsInteractionRequest
    ): Call<Void>

    @POST("community/getNewsComments")
    fun getNewsComments(
        @Header("Authorization") authHeader: String?,
        @Body body: GetNewsCommentsRequest
    ): Call<GetNewsCommentsResponse>

    /**
     * The path spells CommentResponses while the function says CommentsResponses; only the
     * annotation value reaches the server.
     */
    @POST("community/getNewsCommentResponses")
    fun getNewsCommentsResponses(
        @Header("Authorization") authHeader: String?,
        @Body body: GetNewsCommentsResponsesRequest
    ): Call<GetNewsCommentsResponsesResponse>

    @POST("community/addNewsComments")
    fun addNewsComments(
        @Header("Authorization") authHeader: String?,
        @Body body: AddNewCommentsRequest
    ): Call<Void>

    /**
     * The comment to remove is identified through DeleteNewsCommentsRequest, and no body comes
     * back.
     */
    @POST("community/deleteNewsComments")
    fun deleteNewsComments(
        @Header("Authorization") authHeader: String?,
        @Body body: DeleteNewsCommentsRequest
    ): Call<Void>

    @POST("badge/getEarnedBadges")
    fun getEarnedBadges(
        @Header("Authorization") authHeader: String?,
        @Body body: Unit
    ): Call<GetEarnedBadgesResponse>

    @POST("badge/getBadgeProgress")
    fun getBadgesProgress(
        @Header("Authorization") authHeader: String?,
        @Body body: GetBadgesProgressRequest?
    ): Call<GetBadgesProgressResponse>

}
