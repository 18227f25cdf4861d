/*
 * Keeps filters local: getFilters ignores getFromRemote and returns a new FiltersMap, while
 * saveFilters hands the map to FiltersManager and reports success.
 */
package com.prinevio.azkarga.data.repository.mock;

import com.prinevio.azkarga.data.repository.Repository;
import com.prinevio.azkarga.domain.model.FiltersMap;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

import unnamed.FiltersDataSource;
import unnamed.FiltersManager;

public class FiltersRepositoryMock extends Repository implements FiltersDataSource {
    /**
     * Set by FiltersRepositoryMock_MembersInjector. Until then it is null, and saveFilters throws
     * NullPointerException.
     */
    FiltersManager filtersManager;

    @Override
    public Resource<FiltersMap> getFilters(boolean getFromRemote) throws IOException {
        return Resource.success(new FiltersMap());

    }

    /**
     * The saveToRemote flag is ignored, and false is always passed on.
     */
    @Override
    public Resource<Void> saveFilters(FiltersMap filters, boolean saveToRemote) throws IOException {
        // Guardado filtros local
        filtersManager.saveFilters(filters, false);

        return Resource.success(null);
    }

}
