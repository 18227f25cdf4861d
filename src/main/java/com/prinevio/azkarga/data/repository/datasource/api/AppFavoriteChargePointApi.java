/*
 * Manages the user's favourite charge points through add, modify, delete and list calls, each
 * carrying the Authorization header. Add and modify both post an AddFavoriteRequest, but only add
 * parses a reply body, into a FavoriteResponse. Modify and delete report their result through the
 * HTTP status alone.
 */
package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.favourite.AddFavoriteRequest;
import com.prinevio.azkarga.data.model.favourite.FavoriteResponse;
import com.prinevio.azkarga.data.model.favourite.RemoveFavoriteRequest;
import com.prinevio.azkarga.data.model.map.ChargePointResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AppFavoriteChargePointApi {

    @POST("appfavoritechargepoint/add-favorite-charge-point")
    Call<FavoriteResponse> addFavorite(@Header("Authorization") String token, @Body AddFavoriteRequest request);

    @POST("appfavoritechargepoint/modify-favorite-charge-point")
    Call<Void> modify(@Header("Authorization") String token, @Body AddFavoriteRequest request);

    @POST("appfavoritechargepoint/delete-favorite-charge-point")
    Call<Void> removeFavorite(@Header("Authorization") String token, @Body RemoveFavoriteRequest request);

    /**
     * Returns ChargePointResponse items, the same model as the charge point list call, and sends
     * no body because it is a GET.
     */
    @GET("appfavoritechargepoint/get-favorite-charge-points")
    Call<List<ChargePointResponse>> getFavoritesList(@Header("Authorization") String token);
}
