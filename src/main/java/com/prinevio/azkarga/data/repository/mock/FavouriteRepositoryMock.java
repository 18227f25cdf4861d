/*
 * Fakes saving and deleting a favourite charge point. Each method reads its own mock resource,
 * parses it with JsonHelper into the declared body type and returns it through a successful
 * Retrofit response and parseResponse. Nothing is stored, so a deletion does not undo an earlier
 * save and the arguments have no effect.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.favourite.AddFavoriteRequest;
import com.prinevio.azkarga.data.model.favourite.FavoriteResponse;
import unnamed.FavouriteDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import com.prinevio.core.data.model.Resource;
import retrofit2.Response;

import java.io.IOException;

public class FavouriteRepositoryMock extends Repository implements FavouriteDataSource {
    @Override
    public Resource<FavoriteResponse> save(AddFavoriteRequest request) throws IOException {
        FavoriteResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "anyadirPrFavorito"), FavoriteResponse.class);
        return parseResponse(Response.success(data));
    }

    @Override
    public Resource<Void> delete(long cuprId, long accountId) throws IOException {
        // The charge point id and account id are both ignored.
        Void data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "eliminarPrFavorito"), Void.class);
        return parseResponse(Response.success(data));
    }
}
