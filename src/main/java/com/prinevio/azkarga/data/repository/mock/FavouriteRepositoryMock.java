package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.favourite.AddFavoriteRequest;
import com.prinevio.azkarga.data.model.favourite.FavoriteResponse;
import com.prinevio.azkarga.data.repository.FavouriteRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonParser;
import com.prinevio.azkarga.data.util.Result;
import com.prinevio.azkarga.data.util.ResponseUtils;

import java.io.IOException;

public class FavouriteRepositoryMock extends Repository implements FavouriteRepository {
    @Override
    public Result<FavoriteResponse> save(AddFavoriteRequest request) throws IOException {
        FavoriteResponse data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "anyadirPrFavorito"), FavoriteResponse.class);
        return parseResponse(ResponseUtils.wrap(data));
    }

    @Override
    public Result<Void> delete(long cuprId, long accountId) throws IOException {
        // Void cannot be instantiated, so the parsed value is null whatever the fixture holds.
        Void data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "eliminarPrFavorito"), Void.class);
        return parseResponse(ResponseUtils.wrap(data));
    }
}
