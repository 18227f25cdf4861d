/*
 * Holds a favourite's cuprId and an optional alias.
 */
package com.prinevio.azkarga.data.model.favourite;

public class AddFavoriteRequest {
    /**
     * Boxed Long, so a missing id stays null.
     */
    private Long cuprId;
    private String alias;

    /**
     * Leaves alias null; use the two-argument constructor or setAlias to attach one.
     */
    public AddFavoriteRequest(Long cuprId) {
        this.cuprId = cuprId;
    }

    public AddFavoriteRequest(Long cuprId, String alias) {
        this.cuprId = cuprId;
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public Long getCuprId() {
        return cuprId;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCuprId(Long cuprId) {
        this.cuprId = cuprId;
    }

}
