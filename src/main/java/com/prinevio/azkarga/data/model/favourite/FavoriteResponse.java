/*
 * Carries one cuprId, null until the setter or deserialization fills it.
 */
package com.prinevio.azkarga.data.model.favourite;

public class FavoriteResponse {
    private Long cuprId;

    public Long getCuprId() {
        return cuprId;
    }

    public void setCuprId(Long cuprId) {
        this.cuprId = cuprId;
    }

}
