/*
 * Exposes filter loading and saving as Resource results by handing each call to the injected
 * FiltersManager, which must be set before either method runs; the isDebug flag passes through
 * unchanged.
 */
package com.prinevio.azkarga.data.repository;

import com.prinevio.azkarga.domain.model.FiltersMap;
import com.prinevio.core.data.model.Resource;

import java.io.IOException;

import unnamed.FiltersDataSource;
import unnamed.FiltersManager;

public class FiltersRepository extends Repository implements FiltersDataSource {

    // Set by FiltersRepository_MembersInjector
    FiltersManager filtersManager;

    @Override
    public Resource<FiltersMap> getFilters(boolean isDebug) throws IOException {
        // Any IOException from the manager reaches the caller as it is instead of becoming an
        // error Resource.
        return Resource.success(filtersManager.getFilters(isDebug));
    }

    @Override
    public Resource<Void> saveFilters(FiltersMap filters, boolean isDebug) throws IOException {
        filtersManager.saveFilters(filters, isDebug);
        return Resource.success(null);
    }
}
