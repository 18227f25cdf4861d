package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.AzkargaApplication;
import com.prinevio.azkarga.data.model.movements.CheckHistoryResponse;
import com.prinevio.azkarga.data.repository.HistoryRepository;
import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.data.util.JsonParser;
import com.prinevio.azkarga.data.util.Result;
import com.prinevio.azkarga.data.util.ResponseUtils;
import com.prinevio.azkarga.domain.model.HistoryFilters;

import java.io.IOException;

public class HistoryRepositoryMock extends Repository implements HistoryRepository {
    @Override
    public Result<CheckHistoryResponse> getHistory(int positionList) throws IOException {
        CheckHistoryResponse data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "consultarMovimientos3"), CheckHistoryResponse.class);
        return parseResponse(ResponseUtils.wrap(data));
    }

    @Override
    public Result<CheckHistoryResponse> getFilteredHistory(int positionList, HistoryFilters filters) throws IOException {
        // Filtered and unfiltered history read the same fixture, so the filters have no visible
        // effect.
        CheckHistoryResponse data = JsonParser.fromJson(AzkargaApplication.a0(AzkargaApplication.j(), "consultarMovimientos3"), CheckHistoryResponse.class);
        return parseResponse(ResponseUtils.wrap(data));
    }
}
