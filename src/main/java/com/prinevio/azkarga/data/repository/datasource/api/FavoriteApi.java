/*
 * Declares three authenticated Retrofit POSTs that list, add and remove favourites. Each takes the
 * caller's Authorization header and a typed request body.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.favourite.AddFavoriteRequest;
import com.prinevio.azkarga.data.model.favourite.FavoriteRequest;
import com.prinevio.azkarga.data.model.favourite.FavoriteResponse;
import com.prinevio.azkarga.data.model.favourite.RemoveFavoriteRequest;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FavoriteApi {
    @POST("appprfavoritos/listarPrFavorito") Call<List<FavoriteResponse>> getFavoritesList(@Header("Authorization") String token, @Body FavoriteRequest body);
    @POST("appprfavoritos/anyadirPrFavorito") Call<FavoriteResponse> addFavorite(@Header("Authorization") String token, @Body AddFavoriteRequest body);
    /**
     * With a Void result, success can only be judged from the HTTP status.
     */
    @POST("appprfavoritos/eliminarPrFavorito") Call<Void> removeFavorite(@Header("Authorization") String token, @Body RemoveFavoriteRequest body);
}
