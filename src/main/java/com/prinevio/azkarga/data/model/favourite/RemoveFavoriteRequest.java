/*
 * Wraps a list of cuprIds in one request object.
 */
package com.prinevio.azkarga.data.model.favourite;

import java.util.ArrayList;
import java.util.List;

public class RemoveFavoriteRequest {
    private List<Long> cuprIds;

    public RemoveFavoriteRequest(List<Long> cuprIds) {
        // Null becomes a fresh empty list, as in setCuprIds, so getCuprIds returns a list after
        // either call.
        this.cuprIds = cuprIds != null?cuprIds:new ArrayList<>();
    }

    public List<Long> getCuprIds() {
        return cuprIds;
    }

    public void setCuprIds(List<Long> cuprIds) {
        this.cuprIds = cuprIds != null?cuprIds:new ArrayList<>();
    }
}
