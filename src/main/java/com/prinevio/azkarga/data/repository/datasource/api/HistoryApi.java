package com.prinevio.azkarga.data.repository.datasource.api;

import com.prinevio.azkarga.data.model.movements.CheckHistoryRequest;
import com.prinevio.azkarga.data.model.movements.CheckHistoryResponse;

import unnamed.b53;
import unnamed.k63;
import unnamed.s63;
import unnamed.y63;

public interface HistoryApi {
    /**
     * Fetches the movement history. Paging or filters come from the request body.
     */
    @y63("appmismovimientos/consultarMovimientos") b53<CheckHistoryResponse> checkHistory(@s63("Authorization") String token, @k63 CheckHistoryRequest body);
}
