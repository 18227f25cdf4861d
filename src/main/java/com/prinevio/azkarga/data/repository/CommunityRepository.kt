/*
 * Wraps each community endpoint in one shared sequence: call checkSession(true), call the API with
 * the token from getAccessToken(), execute the returned call, and hand the response to
 * parseResponse from Repository. The endpoints cover comments, news interactions, badges, update
 * checks and user consents. Every method catches any Exception and returns Resource.error built
 * from the exception's class string, so failures at any step come back inside the Resource rather
 * than propagating. The casts on parseResponse's result are unchecked generic casts that only name
 * the type each caller expects.
 */
package com.prinevio.azkarga.data.repository

import com.google.gson.Gson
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
import com.prinevio.azkarga.data.repository.datasource.api.CommunityApi
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi
import com.prinevio.core.data.model.Resource
import java.io.IOException
import unnamed.CommunityDataSource

class CommunityRepository(
    oauthApi: OauthApi?,
    private val api: CommunityApi,
    gson: Gson?
) : Repository(oauthApi, gson), CommunityDataSource {

    /**
     * If checkSession throws, getAccessToken and the request are skipped and the catch below
     * builds the error result.
     */
    override fun addCommentInteraction(request: AddCommentsInteractionRequest): Resource<Void> {
        return try {
            checkSession(true)
            parseResponse(api.addCommentInteraction(getAccessToken(), request)?.execute()) as Resource<Void>
        } catch (e: Exception){
            // e::class.java.toString() is Class.toString output, e.g. an IOException gives "class
            // java.io.IOException", so the message names only the exception type, not its message
            // text.
            Resource.error(e::class.java.toString(),null)

        }
    }

    /**
     * Void has no instances, so a Resource<Void?> can only carry null data; success here is
     * signalled by the Resource itself, not by a payload.
     */
    override fun addNewComments(request: AddNewCommentsRequest): Resource<Void?> {
        return try {
            checkSession(true)
            // The safe call means that a null call object from the API skips execute and passes
            // null straight to parseResponse.
            val response = api.addNewsComments(getAccessToken(), request)?.execute()
            // This return leaves the function directly, so on success the value of the enclosing
            // try expression is never used.
            return parseResponse(response) as Resource<Void?>
        }
        catch (e:Exception){
            Resource.error(e::class.java.toString(),null)

        }
    }

    override fun addNewsInteraction(request: AddNewsInteractionRequest): Resource<Void> {
        return try {
            checkSession(true)
            val response = api.addNewsInteraction(getAccessToken(), request)?.execute()
            return parseResponse(response) as Resource<Void>
        }
        catch (e:Exception){
            Resource.error(e::class.java.toString(),null)

        }
    }

    override fun deleteNewsComments(request: DeleteNewsCommentsRequest): Resource<Void?> {
        return try {
            checkSession(true)
            val response = api.deleteNewsComments(getAccessToken(), request)?.execute()
            return parseResponse(response) as Resource<Void?>
        }
        catch (e:Exception){
            Resource.error(e::class.java.toString(),null)

        }
    }

    @Throws(IOException::class)
    override fun getBadgesProgress(request: GetBadgesProgressRequest?): Resource<GetBadgesProgressResponse?> {
        return try {
            checkSession(true)
            val response = api.getBadgesProgress(getAccessToken(), request)?.execute()
            return parseResponse(response) as Resource<GetBadgesProgressResponse?>
        }
        catch (e:Exception){
            Resource.error(e::class.java.toString(),null)

        }
    }

    @Throws(IOException::class)
    override fun getCommunityHasUpdates(request: GetCommunityHasUpdatesRequest): Resource<GetCommunityHasUpdatesResponse?> {
        return try {
            checkSession(true)
            // Same sequence as the other reads; the response type tells the caller whether
            // community content has changed.
            val response = api.getCommunityHasUpdates(getAccessToken(), request)?.execute()
            return parseResponse(response) as Resource<GetCommunityHasUpdatesResponse?>
        }
        catch (e:Exception){
            Resource.error(e::class.java.toString(),null)

        }
    }

    @Throws(IOException::class)
    override fun getCommunityNews(request: GetCommunityNewsRequest): Resource<GetCommunityNewsResponse?> {
        return try {
            checkSession(true)
            val response = api.getCommunityNews(getAccessToken(), request)?.execute()
            return parseResponse(response) as Resource<GetCommunityNewsResponse?>
        }
        catch (e:Exception){
            Resource.error(e::class.java.toString(),null)

        }
    }

    @Throws(IOException::class)
    override fun getEarnedBadges(): Resource<GetEarnedBadgesResponse?> {
        return try {
            checkSession(true)
            // The endpoint takes no request data, so Unit is passed in the request parameter.
            val response = api.getEarnedBadges(getAccessToken(), Unit)?.execute()
            return parseResponse(response) as Resource<GetEarnedBadgesResponse?>
        }
        catch (e:Exception){
            Resource.error(e::class.java.toString(),null)

        }
    }

    override fun getNewsComments(request: GetNewsCommentsRequest): Resource<GetNewsCommentsResponse?> {
        return try {
            checkSession(true)
            // The request object is forwarded unchanged; any paging or filtering it holds is
            // applied by the API, not here.
            val response = api.getNewsComments(getAccessToken(), request)?.execute()
            return parseResponse(response) as Resource<GetNewsCommentsResponse?>
        }
        catch (e:Exception){
            Resource.error(e::class.java.toString(),null)

        }
    }

    override fun getNewsCommentsResponses(request: GetNewsCommentsResponsesRequest): Resource<GetNewsCommentsResponsesResponse?> {
        return try {
            checkSession(true)
            // Follows the same flow as getNewsComments, with its own request and response types.
            val response = api.getNewsCommentsResponses(getAccessToken(), request)?.execute()
            return parseResponse(response) as Resource<GetNewsCommentsResponsesResponse?>
        }
        catch (e:Exception){
            Resource.error(e::class.java.toString(),null)

        }
    }

    override fun updateUserConsents(request: UpdateUserConsentsRequest): Resource<Void?> {
        return try {
            checkSession(true)
            // Consent updates also return Resource<Void?>, so callers read only success or error
            // from the result.
            val response = api.updateUserConsents(getAccessToken(), request)?.execute()
            return parseResponse(response) as Resource<Void?>
        }
        catch (e:Exception){
            Resource.error(e::class.java.toString(),null)

        }
    }



}
