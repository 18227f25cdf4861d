/*
 * Carries the user's location, two boolean flags and optional filter lists together as one value
 * for a closest-Cp request.
 */
package com.prinevio.azkarga.domain.model

import com.google.maps.model.LatLng

/**
 * Every list may be null; only operatorLoaderFilters and sitesTypeFilters are var, so they can be
 * replaced after construction.
 */
data class GetClosestCpRequestWrapper(
    val parkingRestrictionsList: List<Int>?,
    var operatorLoaderFilters: List<OperatorLoaderFilter>?,
    var sitesTypeFilters: List<SitesTypeFilter>?,
    val chargePointTypesCodes: List<String>?,
    val connectorsType: List<String>?,
    val favoriteInd: Boolean,
    val advantageous: Boolean,
    val loadSpeed: List<Int>?,
    val socketStatus: List<Int>?,
    val userLocation: LatLng,
    val tagIds: List<Int>?
)
