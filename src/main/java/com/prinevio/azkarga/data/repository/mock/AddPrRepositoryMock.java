package com.prinevio.azkarga.data.repository.mock;

import com.google.android.gms.maps.model.LatLng;
import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.map.AddChargePointResponse;
import com.prinevio.azkarga.data.repository.AddPrRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonParser;
import com.prinevio.azkarga.data.util.Result;
import com.prinevio.azkarga.data.util.ResponseUtils;

import java.io.IOException;
import java.util.List;

public class AddPrRepositoryMock extends Repository implements AddPrRepository {

    @Override
    public Result<AddChargePointResponse> addPR(LatLng location, String name,
                                                String address, Integer email,
                                                String cityId,
                                                List<byte[]> files
    ) throws IOException{
        // The response always comes from the same fixture, whatever location or name is passed.
        AddChargePointResponse data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "notificarNuevoPr"), AddChargePointResponse.class);
        return parseResponse(ResponseUtils.wrap(data));
    }
}
