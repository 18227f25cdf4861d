/*
 * Posts and reads charge point comments through AppCommentsCpApi and wraps the answers in a
 * Resource. Both methods call checkSession(false), build a request, execute it with
 * getAccessToken() and pass the response to parseResponse. A SessionRequiredException or
 * SessionExpiredException becomes redirectToLogin() instead, while an IOException reaches the
 * caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.data.mapper.ChargingSocketTypeDataMapper;
import com.prinevio.azkarga.data.model.comment.AddChargePointCommentRequest;
import com.prinevio.azkarga.data.model.comment.GetCommentsRequest;
import com.prinevio.azkarga.data.model.comment.GetCommentsResponse;
import com.prinevio.azkarga.data.repository.datasource.api.AppCommentsCpApi;
import com.prinevio.azkarga.data.repository.datasource.api.OauthApi;
import com.prinevio.core.data.model.Resource;
import com.prinevio.core.exception.SessionExpiredException;
import com.prinevio.core.exception.SessionRequiredException;

import java.io.IOException;
import java.util.List;

import unnamed.CommendsCpInterface;
import androidx.annotation.Nullable;

public class AppCommentsCpRepository extends Repository implements CommendsCpInterface {

    private final AppCommentsCpApi api;
    private final ChargingSocketTypeDataMapper mapper;

    public AppCommentsCpRepository(OauthApi tokenApi, Gson gson, AppCommentsCpApi api, ChargingSocketTypeDataMapper mapper) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    /**
     * All four arguments may be null and go into AddChargePointCommentRequest unchanged and in the
     * same order. The Resource has type Void, so it carries an outcome but no data.
     */
    @Override
    public Resource<Void> addComment(@Nullable String commentaryId, @Nullable Integer rating,
                                   @Nullable String text, @Nullable Long cuprId) throws IOException {
        try {
            checkSession(false);
            AddChargePointCommentRequest request = new AddChargePointCommentRequest(commentaryId, rating,  text, cuprId);
            return parseResponse(api.addComment(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * All ids go into one request through setCuprId, and a null list is passed on as it is.
     */
    @Override
    public Resource<GetCommentsResponse> getCommentsNew(@Nullable List<Long> chargePointId) throws IOException {
        try {
            checkSession(false);
            GetCommentsRequest request = new GetCommentsRequest();
            request.setCuprId(chargePointId);
            return parseResponse(api.getCommentsNew(getAccessToken(), request).execute());
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

}
