/*
 * Builds the add-favourite request from the charging spot's idPr alone; both the favourite and its
 * charging spot must be non-null.
 */
package com.prinevio.azkarga.data.mapper;

import com.prinevio.azkarga.data.model.favourite.AddFavoriteRequest;
import com.prinevio.azkarga.domain.model.Favourite;

public class FavouriteDataMapper {

    public AddFavoriteRequest mapToAdFavouriteRequest(Favourite favoriteToAdd) {
        return new AddFavoriteRequest(favoriteToAdd.getChargingSpot().getIdPr());
    }
}
