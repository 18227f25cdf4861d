/*
 * Returns the plan list from the canned response under the getPlanes key, wrapped as a successful
 * Retrofit response and passed through the inherited parseResponse.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.google.gson.reflect.TypeToken;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.core.data.model.Resource;
import unnamed.PlanesDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import retrofit2.Response;
import com.prinevio.azkarga.domain.model.Planes;

import java.io.IOException;
import java.util.List;

public class PlanesRepositoryMock extends Repository implements PlanesDataSource {

    @Override
    public Resource<List<Planes>> getPlanes() throws IOException {
        String response = AzkargaApplication.getMockResponse(AzkargaApplication.getContext(), "getPlanes");
        // The anonymous TypeToken keeps the generic List<Planes> type at runtime, which a plain
        // class literal would lose to erasure.
        List<Planes> responseApi = JsonHelper.fromJson(response, new TypeToken<List<Planes>>() {}.getType());
        return parseResponse(Response.success(responseApi));
    }
}
