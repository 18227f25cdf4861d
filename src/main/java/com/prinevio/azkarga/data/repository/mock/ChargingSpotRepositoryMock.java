/*
 * Returns a canned physical socket: socketFromPr ignores the point id, the socket id and the
 * tariff flag. It parses the mock resource with JsonParser into PhysicalSocketDetailsRR, wraps it
 * with ResponseUtils.wrap and passes it to parseResponse. The caller gets the Result type this
 * repository interface declares rather than a Resource.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.map.PhysicalSocketDetailsRR;
import com.prinevio.azkarga.data.repository.ChargingSpotRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonParser;
import com.prinevio.azkarga.data.util.Result;
import com.prinevio.azkarga.data.util.ResponseUtils;

import java.io.IOException;

public class ChargingSpotRepositoryMock extends Repository implements ChargingSpotRepository {
    @Override
    public Result<PhysicalSocketDetailsRR> socketFromPr(long electricPointId, long physicalSocketId, boolean includeTariff) throws IOException {
        PhysicalSocketDetailsRR data = JsonParser
                .fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "obtenerDetalleTomaFisica"), PhysicalSocketDetailsRR.class);
        return parseResponse(ResponseUtils.wrap(data));
    }
}
