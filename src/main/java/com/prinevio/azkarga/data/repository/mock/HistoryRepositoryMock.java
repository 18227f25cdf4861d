/*
 * Serves movement history from one canned JSON resource, parsed with JsonHelper into
 * CheckHistoryResponse and returned through a successful Retrofit response and parseResponse.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.movements.CheckHistoryResponse;
import unnamed.HistoryDataSource;
import com.prinevio.azkarga.data.repository.Repository;
import unnamed.JsonHelper;
import com.prinevio.core.data.model.Resource;
import retrofit2.Response;
import com.prinevio.azkarga.domain.model.HistoryFilters;

import java.io.IOException;

public class HistoryRepositoryMock extends Repository implements HistoryDataSource {
    @Override
    public Resource<CheckHistoryResponse> getHistory(int positionList) throws IOException {
        // The list position is ignored, so every requested position returns the same page.
        CheckHistoryResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "consultarMovimientos3"), CheckHistoryResponse.class);
        return parseResponse(Response.success(data));
    }

    @Override
    public Resource<CheckHistoryResponse> getFilteredHistory(int positionList, HistoryFilters filters) throws IOException {
        // Reads the same resource as getHistory and ignores the filters, so filtered and
        // unfiltered history are identical.
        CheckHistoryResponse data = JsonHelper.fromJson(AzkargaApplication.getMockResponse(AzkargaApplication.getAppContext(), "consultarMovimientos3"), CheckHistoryResponse.class);
        return parseResponse(Response.success(data));
    }
}
