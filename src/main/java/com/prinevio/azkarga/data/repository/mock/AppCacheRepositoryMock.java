/*
 * Serves cache data from the bundled mock JSON consultarCacheData instead of the network. The text
 * is loaded through AzkargaApplication and parsed into CheckCacheDataResponse.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.user.CheckCacheDataResponse;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

import retrofit2.Response;

import unnamed.CacheDataSource;
import unnamed.JsonHelper;

public class AppCacheRepositoryMock extends Repository implements CacheDataSource {

    @Override
    public Resource<CheckCacheDataResponse> getCacheData() throws IOException {
        // Response.success builds a 200 response around the parsed object, so it goes through the
        // same parseResponse path as a real reply.
        Response<CheckCacheDataResponse> res = Response.success( JsonHelper.fromJson(
                AzkargaApplication.loadMockJson(AzkargaApplication.getInstance(), "consultarCacheData"), CheckCacheDataResponse.class));
        return parseResponse(res);
    }
}
