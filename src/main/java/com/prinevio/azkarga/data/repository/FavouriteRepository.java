/*
 * Adds and removes favourites through FavoriteApi. Each operation checks the session from
 * Repository, attaches the access token, runs the call synchronously and wraps the reply with
 * parseResponse. Session exceptions become the redirectToLogin result, while IOException reaches
 * the caller.
 */
package com.prinevio.azkarga.data.repository;

import com.google.gson.Gson;
import com.prinevio.azkarga.common.exception.SessionExpiredException;
import com.prinevio.azkarga.common.exception.SessionRequiredException;
import com.prinevio.azkarga.data.mapper.FavouriteDataMapper;
import com.prinevio.azkarga.data.model.favourite.AddFavoriteRequest;
import com.prinevio.azkarga.data.model.favourite.FavoriteResponse;
import com.prinevio.azkarga.data.model.favourite.RemoveFavoriteRequest;
import com.prinevio.azkarga.data.repository.datasource.api.FavoriteApi;
import com.prinevio.azkarga.data.repository.datasource.api.TokenApi;

import java.io.IOException;

import retrofit2.Response;
import com.prinevio.core.data.model.Resource;
import unnamed.FavouriteDataSource;

public class FavouriteRepository extends Repository implements FavouriteDataSource {

    private FavoriteApi api;
    private FavouriteDataMapper mapper;

    public FavouriteRepository(TokenApi tokenApi, Gson gson, FavoriteApi api, FavouriteDataMapper mapper) {
        super(tokenApi, gson);
        this.api = api;
        this.mapper = mapper;
    }

    /**
     * RemoveFavoriteRequest takes the favourite id before the account id, the reverse of this
     * method's parameter order. Keep that in mind when touching the call.
     */
    @Override
    public Resource<Void> delete(long accountId, long favoriteId) throws IOException {
        try {
            checkSession(true);
            Response<Void> response = api.removeFavorite(getAccessToken(), new RemoveFavoriteRequest(favoriteId, accountId)).execute();
            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }

    /**
     * The caller's request object is sent as given. This method passes false to checkSession where
     * delete passes true, and Repository decides what that flag changes.
     */
    @Override
    public Resource<FavoriteResponse> save(AddFavoriteRequest addFavoriteRequest) throws IOException {
        try {
            checkSession(false);
            Response<FavoriteResponse> response = api.addFavorite(getAccessToken(), addFavoriteRequest).execute();
            return parseResponse(response);
        } catch (SessionRequiredException | SessionExpiredException e) {
            return redirectToLogin();
        }
    }
}
