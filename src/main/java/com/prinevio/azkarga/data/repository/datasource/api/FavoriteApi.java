package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.favourite.AddFavoriteRequest;
import com.prinevio.azkarga.data.model.favourite.FavoriteRequest;
import com.prinevio.azkarga.data.model.favourite.FavoriteResponse;
import com.prinevio.azkarga.data.model.favourite.RemoveFavoriteRequest;

import java.util.List;

import unnamed.b53;
import unnamed.k63;
import unnamed.s63;
import unnamed.y63;

/**
 * Favourite charge point management. Every call needs the Authorization token.
 */
public interface FavoriteApi {
    @y63("appprfavoritos/listarPrFavorito") b53<List<FavoriteResponse>> getFavoritesList(@s63("Authorization") String token, @k63 FavoriteRequest body);
    @y63("appprfavoritos/anyadirPrFavorito") b53<FavoriteResponse> addFavorite(@s63("Authorization") String token, @k63 AddFavoriteRequest body);
    /**
     * Returns no body, so success can only be judged by the HTTP status.
     */
    @y63("appprfavoritos/eliminarPrFavorito") b53<Void> removeFavorite(@s63("Authorization") String token, @k63 RemoveFavoriteRequest body);
}
