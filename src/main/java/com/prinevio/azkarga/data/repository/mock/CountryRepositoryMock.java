/*
 * Returns the canned country list, parsing the mock resource directly with Gson because the target
 * is a generic list, which needs a JSON array as payload.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.map.CountryResponse;
import unnamed.CountryDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.core.data.model.Resource;
import retrofit2.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class CountryRepositoryMock  extends Repository implements CountryDataSource {
    public class Mock{
        public List<CountryResponse> list;
    }
    @Override
    public Resource<List<CountryResponse>> getCountries() throws IOException {
        String json = AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "obtenerPaises");
        // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
        // CountryResponse objects instead of generic maps.
        Type collectionType = new TypeToken<List<CountryResponse>>(){}.getType();
        List<CountryResponse> list = new Gson().fromJson(json , collectionType);
        Mock data = new Mock();
        data.list = list;
        return parseResponse(Response.success(data.list));


    }
}
