/*
 * Wraps the list of cupr ids whose photos are requested. The list is set once in init and has no
 * public accessor.
 */
package com.prinevio.azkarga.data.model.map

open class CuprPhotosRequest(idCuprList: List<Long?>) {
    // Only read through serialization
    private var idCuprList: List<Long?>? = emptyList()

    init {
        this.idCuprList = idCuprList
    }
}
