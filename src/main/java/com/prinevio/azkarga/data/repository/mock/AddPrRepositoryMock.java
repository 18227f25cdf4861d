/*
 * Answers a request to add a charge point with a canned response: addPR ignores the location,
 * name, address, files and every other argument, parses the mock resource under a fixed key with
 * JsonHelper into AddChargePointResponse, and returns it through a successful Retrofit response
 * and parseResponse.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.google.android.gms.maps.model.LatLng;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.map.AddChargePointResponse;
import unnamed.AddPrDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import com.prinevio.core.data.model.Resource;
import retrofit2.Response;

import java.io.IOException;
import java.util.List;

public class AddPrRepositoryMock extends Repository implements AddPrDataSource {

    @Override
    public Resource<AddChargePointResponse> addPR(LatLng location, String name,
                                                String address, Integer email,
                                                String cityId,
                                                List<byte[]> files
    ) throws IOException{
        // Every call returns the same payload, so nothing submitted is stored or echoed back.
        AddChargePointResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "notificarNuevoPr"), AddChargePointResponse.class);
        return parseResponse(Response.success(data));
    }
}
